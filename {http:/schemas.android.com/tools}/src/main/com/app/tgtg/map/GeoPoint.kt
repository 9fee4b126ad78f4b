package com.app.tgtg.map

/**
 * A point on the map in degrees, used by the location and map code (the API's LatLngInfo is the
 * model form).
 */
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
)
