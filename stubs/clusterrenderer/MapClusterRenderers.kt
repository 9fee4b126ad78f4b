// The cluster renderer under the minified name map/cluster/ClusterController.kt takes: the clustering library's map
// renderer (stubs/clusterview).
package clusterrenderer

typealias MapClusterRenderer = clusterview.ClusterMapRenderer
