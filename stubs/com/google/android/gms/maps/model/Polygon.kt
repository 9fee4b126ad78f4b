// Stand-in for Google Maps' com.google.android.gms.maps.model.Polygon (Maps SDK not available here).
package com.google.android.gms.maps.model

class Polygon(val id: String, options: PolygonOptions, private val onRemove: (Polygon) -> Unit) {
    var points: List<LatLng> = options.points.toList()
    var holes: List<List<LatLng>> = options.holes.toList()
    var fillColor: Int = options.fillColor

    fun remove() = onRemove(this)
}
