package com.app.tgtg.map

/**
 * A point on the map in degrees, used by the location and map code (the API's LatLngInfo is the
 * model form).
 */
data class GeoPoint(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
) {
    /** From a model position; a missing coordinate counts as 0.0 ("no location"). */
    constructor(latitude: Double?, longitude: Double?) : this(latitude ?: 0.0, longitude ?: 0.0)
}
