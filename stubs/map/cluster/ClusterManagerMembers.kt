// The clustering library's cluster manager's minified members as map/cluster/ClusterController.kt reads them on
// clustering.ClusterManager (dm.d_2): its two marker collections (c, d), its store of items (e), its renderer (f),
// its item and cluster tap listeners (k, l) and its reclustering (b).
package map.cluster

import clustering.ClusterManager

val ClusterManager.c: markers.MarkerCache get() = nearCache

val ClusterManager.d: markers.MarkerCache get() = farCache

val ClusterManager.e: clusterstore.ClusterStore get() = clusterStore

var ClusterManager.f: clusterview.ClusterRenderer
    get() = clusterRenderer
    set(value) {
        clusterRenderer = value
    }

val ClusterManager.k: com.adyen.checkout.googlepay.a_2? get() = activeOverlay

val ClusterManager.l: com.adyen.checkout.googlepay.a_2? get() = pendingOverlay

fun ClusterManager.b() = recluster()
