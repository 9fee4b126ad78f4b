// The clustering library's minified renderer types as map/cluster/ClusterController.kt casts to them: the renderer
// type (a_2) and its map renderer (j_2), both in stubs/clusterview.
package fm

typealias a_2 = clusterview.ClusterRenderer

typealias j_2 = clusterview.ClusterMapRenderer
