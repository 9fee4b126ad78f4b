// The clustering library's renderer under the minified names the cluster manager (clustering/ClusterManager.java),
// its task (ClusterTask.java) and map/cluster/ClusterController.kt use. ClusterRenderer is the type the manager holds;
// ClusterMapRenderer draws each result on the map: a cluster of at least four items as one marker titled with its
// size (the manager's second marker collection), a smaller one as its items' own markers (the first), and hands a
// tap on a cluster to p and on an item to q. ClusterHandler brings a task's result to the main thread (message 0) and
// ClusterResult draws it there.
package clusterview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.holder.GoogleMapWrapper
import com.adyen.checkout.googlepay.a_2
import com.google.android.gms.maps.model.MarkerOptions

interface ClusterRenderer

class ClusterMapRenderer(
    val context: Context,
    val map: GoogleMapWrapper,
    @JvmField val c: clustering.ClusterManager,
) : ClusterRenderer {

    @JvmField val handler = ClusterHandler(this)

    /** The cluster tap's listener. */
    @JvmField var p: a_2? = null

    /** The item tap's listener. */
    @JvmField var q: a_2? = null

    /** Takes the taps on the manager's item markers and cluster markers. */
    fun init() {
        c.nearCache.c = { marker -> q?.let { it(marker.tag); true } ?: false }
        c.farCache.c = { marker -> p?.let { it(marker.tag); true } ?: false }
    }

    fun d() = init()

    fun render(clusters: Set<*>) {
        c.nearCache.a()
        c.farCache.a()
        for (cluster in clusters) {
            cluster as clustering.Cluster
            if (cluster.size < MIN_CLUSTER_SIZE) {
                for (item in cluster.items) {
                    item as clustering.ClusterItem
                    val options = MarkerOptions().position(item.position).title(item.title).snippet(item.snippet)
                    item.zIndex?.let { options.zIndex(it) }
                    c.nearCache.addMarker(options).tag = item
                }
            } else {
                c.farCache.addMarker(MarkerOptions().position(cluster.position).title(cluster.size.toString())).tag = cluster
            }
        }
    }

    private companion object {
        const val MIN_CLUSTER_SIZE = 4
    }
}

class ClusterHandler(@JvmField val renderer: ClusterMapRenderer) : Handler(Looper.getMainLooper()) {

    @JvmField var nextResult: ClusterResult? = null

    override fun handleMessage(msg: Message) {
        if (msg.what != 0) return
        val result = synchronized(this) { nextResult.also { nextResult = null } } ?: return
        result.run()
    }
}

class ClusterResult(private val renderer: ClusterMapRenderer, private val clusters: Set<*>) : Runnable {
    override fun run() = renderer.render(clusters)
}
