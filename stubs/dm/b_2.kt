// The clustering library's minified item interface (dm.b_2), which the tree holds as clustering.ClusterItem: a
// position, title, snippet and z-index.
package dm

typealias b_2 = clustering.ClusterItem
