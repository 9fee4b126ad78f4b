// Stand-in for Google Maps' com.google.android.gms.maps.model.PolygonOptions (Maps SDK not available here).
package com.google.android.gms.maps.model

class PolygonOptions {
    val points = ArrayList<LatLng>()
    val holes = ArrayList<List<LatLng>>()
    var fillColor: Int = 0
        private set
    /**
     * Defaults to 0 here; the Maps SDK default is 10 pixels.
     */
    var strokeWidth: Float = 0f
        private set

    fun add(vararg latLngs: LatLng) = apply { points.addAll(latLngs) }
    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }
    fun addHole(latLngs: Iterable<LatLng>) = apply { holes.add(latLngs.toList()) }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}
