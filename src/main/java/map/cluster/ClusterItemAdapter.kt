/*
 * Lets a ClusterItem be used where a dm.b_2 is expected. Every getter reads the wrapped item
 * afresh, and the position is copied into a new LatLng.
 */
package map.cluster

import com.google.android.gms.maps.model.LatLng

class ClusterItemAdapter(myClusterItem: ClusterItem) : dm.b_2 {

    val item : ClusterItem = myClusterItem

    override fun getPosition(): LatLng {
        return item.position.run {
            LatLng(latitude, longitude)
        }
    }

    override fun getTitle(): String? { return item.title }

    override fun getSnippet(): String? { return item.snippet }

    override fun getZIndex(): Float? { return item.zIndex }
}
