package geo

import com.app.tgtg.map.GeoPoint
import com.app.tgtg.model.remote.item.LatLngInfo

/** The part of the map between two corners, as the browse map stores and fits it. */
data class MapBounds(val southwest: LatLngInfo, val northeast: LatLngInfo) {

    fun contains(point: GeoPoint): Boolean =
        point.latitude in (southwest.latitude ?: 0.0)..(northeast.latitude ?: 0.0) &&
            point.longitude in (southwest.longitude ?: 0.0)..(northeast.longitude ?: 0.0)
}
