// Stand-in for Google Maps' com.google.android.gms.maps.model.Circle (Maps SDK not available here): a circle held in memory by its map.
package com.google.android.gms.maps.model

class Circle(val id: String, options: CircleOptions, private val onRemove: (Circle) -> Unit) {
    var center: LatLng = options.center ?: LatLng(0.0, 0.0)
    var radius: Double = options.radius
    var fillColor: Int = options.fillColor
    var strokeColor: Int = options.strokeColor

    fun remove() = onRemove(this)
}
