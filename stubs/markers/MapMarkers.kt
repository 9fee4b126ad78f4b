// The clustering library's marker manager and its marker collections under the minified names the cluster manager
// (clustering/ClusterManager.java) and map/cluster/ClusterController.kt use: MarkerRenderer keeps, for each marker
// on the map, the collection that added it and hands a tap on it to that collection's listeners; a MarkerCache adds
// markers to the map, removes them all (a()), and holds its listeners: c a marker tap (answering whether it was
// consumed), d an info window's tap, e an info window's long press.
package markers

import app.holder.GoogleMapWrapper
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import mapobjects.IdentityStorage

class MarkerRenderer(val map: GoogleMapWrapper) {

    private val owners = HashMap<String, MarkerCache>()

    internal fun register(marker: Marker, collection: MarkerCache) {
        owners[marker.id] = collection
    }

    internal fun unregister(marker: Marker) {
        owners.remove(marker.id)
    }

    /** A tap on [item]'s info window. */
    fun addItem(item: IdentityStorage) {
        val owner = owners[item.id] ?: return
        owner.d?.invoke(owner.marker(item.id) ?: return)
    }

    /** A tap on the marker [item]: true when its collection's listener consumed it. */
    fun removeItem(item: IdentityStorage): Boolean {
        val owner = owners[item.id] ?: return false
        val marker = owner.marker(item.id) ?: return false
        return owner.c?.invoke(marker) ?: false
    }
}

class MarkerCache(private val manager: MarkerRenderer) {

    private val markers = LinkedHashMap<String, Marker>()

    @JvmField var c: ((Marker) -> Boolean)? = null
    @JvmField var d: ((Marker) -> Unit)? = null
    @JvmField var e: ((Marker) -> Unit)? = null

    val all: Collection<Marker> get() = markers.values

    internal fun marker(id: String): Marker? = markers[id]

    fun addMarker(options: MarkerOptions): Marker {
        val marker = manager.map.addMarker(options)
        markers[marker.id] = marker
        manager.register(marker, this)
        return marker
    }

    /** Removes every marker of this collection from the map. */
    fun a() {
        for (marker in markers.values) {
            manager.unregister(marker)
            marker.remove()
        }
        markers.clear()
    }
}
