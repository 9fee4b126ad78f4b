// The clustering library's minified cluster manager (dm.d_2), which the tree holds as clustering.ClusterManager;
// the minified members ClusterController reads are in stubs/map/cluster/ClusterManagerMembers.kt.
package dm

typealias d_2 = clustering.ClusterManager
