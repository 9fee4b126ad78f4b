package app.map

import app.location.GeoPoint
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
        return northEast.latitude >= latLng.latitude &&
                southWest.latitude <= latLng.latitude &&
                northEast.longitude >= latLng.longitude &&
                southWest.longitude <= latLng.longitude
    }
}
