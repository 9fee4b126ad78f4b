package app.map

import com.app.tgtg.map.GeoPoint
import com.app.tgtg.model.remote.item.LatLngInfo

class LatLngBounds2(
    val southWest: LatLngInfo = LatLngInfo(),
    val northEast: LatLngInfo = LatLngInfo()
) {
    /**
     * Edges count as inside. A point matches only when southWest.longitude <= its longitude <=
     * northEast.longitude, with no wrap across ±180°.
     */
    fun contains(
        latLng: GeoPoint,
    ): Boolean {
        return (northEast.latitude ?: 0.0) >= latLng.latitude &&
                (southWest.latitude ?: 0.0) <= latLng.latitude &&
                (northEast.longitude ?: 0.0) >= latLng.longitude &&
                (southWest.longitude ?: 0.0) <= latLng.longitude
    }
}
