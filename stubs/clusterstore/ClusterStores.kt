// The clustering library's algorithms under the minified names the cluster manager (clustering/ClusterManager.java)
// and map/cluster/ClusterController.kt build and call, handing on to maps-utils' own: ClusterStoreBase is its
// distance-based clustering, ClusterStoreCache the cache of clusters by zoom over it, ClusterStore the screen-based
// adapter over that, with the lock its callers take around a change (lock, also as c) and release (endUpdate, u),
// its items added (e) and cleared (k), and its clusters at a zoom as the tree's clustering.Cluster.
package clusterstore

import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.locks.ReentrantReadWriteLock

open class ClusterStoreBase : NonHierarchicalDistanceBasedAlgorithm<clustering.ClusterItem>()

open class ClusterStoreCache(base: ClusterStoreBase) : PreCachingAlgorithmDecorator<clustering.ClusterItem>(base)

class ClusterStore(cache: ClusterStoreCache) : ScreenBasedAlgorithmAdapter<clustering.ClusterItem>(cache) {

    @JvmField val lock = ReentrantReadWriteLock()

    /** [lock] under the minified name ClusterController reads it by. */
    @JvmField val c: Any = lock

    /** The clusters at [zoom]; an item with none near it comes back as a cluster of its own. */
    fun computeClusters(zoom: Float?): Set<clustering.Cluster> =
        getClusters(zoom ?: 0f).mapTo(LinkedHashSet()) { StoreCluster(it.position, ArrayList(it.items)) }

    /** Releases the lock taken for a change. */
    fun endUpdate() = lock.writeLock().unlock()

    fun u() = endUpdate()

    fun e(items: Collection<clustering.ClusterItem>): Boolean = addItems(items)

    fun k() = clearItems()
}

/** One cluster found by the store: where it stands and the items in it. */
class StoreCluster(private val center: LatLng, private val members: Collection<clustering.ClusterItem>) : clustering.Cluster {
    override fun getPosition(): LatLng = center

    override fun getItems(): Collection<clustering.ClusterItem> = members

    override fun getSize(): Int = members.size
}
