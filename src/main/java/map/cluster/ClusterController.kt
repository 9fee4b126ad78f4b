/*
 * Wraps a cluster manager built on the adapter's map, and offers three operations on it: adding
 * items, clearing them and swapping its renderer. Adding and clearing both take the write lock of
 * the manager's store, call one store method, and call u() in a finally block. Swapping first cuts
 * the old renderer's links, then installs the new one.
 */
package map.cluster

import android.content.Context
import clusterrenderer.MapClusterRenderer
import fm.j_2
import mapview.MapAdapter
import java.util.concurrent.locks.ReadWriteLock

class ClusterController (val context: Context, val mapAdapter: MapAdapter) {

    val clusterManager : dm.d_2

    init {
        clusterManager = dm.d_2(context, mapAdapter.map)
    }

    fun addItems(list : List<ClusterItem>?) {
        // A null list does nothing, because the safe calls skip both the wrapping and the locked
        // block. An empty list still takes the lock and is passed on.
        list?.map { item ->
            ClusterItemAdapter(item)
        }?.let{
            val clusterStore = clusterManager.e
            (clusterStore.c as ReadWriteLock).writeLock().lock()
            // The lock is taken before the try, so the finally block runs only once the lock is
            // held. It then calls u() even if e throws.
            try {
                clusterStore.e(it)
            } finally {
                clusterStore.u()
            }
        }
    }

    fun clearItems() {
        val clusterStore = clusterManager.e
        (clusterStore.c as ReadWriteLock).writeLock().lock()
        try {
            clusterStore.k()
        } finally {
            clusterStore.u()
        }
     }

    fun setClusterRenderer(clusterRenderer : MapClusterRenderer) {
        // This cast fails with ClassCastException before anything on the current renderer is
        // touched, so a wrong type leaves the manager as it was.
        val newRenderer = clusterRenderer as fm.a_2

        // Detach listeners and markers from the current renderer
        val currentRenderer = clusterManager.f as j_2
        currentRenderer.p = null
        currentRenderer.q = null
        clusterManager.d.a()
        clusterManager.c.a()
        val rendererManager = (clusterManager.f as j_2).c
        val markers = rendererManager.c
        markers.e = null
        markers.c = null
        markers.d = null
        val clusterMarkers = rendererManager.d
        clusterMarkers.e = null
        clusterMarkers.c = null
        clusterMarkers.d = null

        // Attach the new renderer, hand it the listeners and cluster again
        clusterManager.f = newRenderer
        (newRenderer as j_2).d()
        (clusterManager.f as j_2).p = clusterManager.l
        (clusterManager.f as j_2).q = clusterManager.k
        clusterManager.b()
    }
}
