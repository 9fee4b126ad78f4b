// Stand-in for Google Maps' com.google.android.gms.maps.model.CircleOptions (Maps SDK not available here).
package com.google.android.gms.maps.model

class CircleOptions {
    var center: LatLng? = null
        private set
    var radius: Double = 0.0
        private set
    var fillColor: Int = 0
        private set
    /**
     * Defaults to 0 here; the Maps SDK's default stroke colour is black.
     */
    var strokeColor: Int = 0
        private set
    var strokeWidth: Float = 0f
        private set

    fun center(value: LatLng) = apply { center = value }
    fun radius(meters: Double) = apply { radius = meters }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}
