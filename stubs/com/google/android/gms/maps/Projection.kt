// Stand-in for Google Maps' com.google.android.gms.maps.Projection (Maps SDK not available here): screen pixels to degrees
// around the camera, on a flat 256-pixel world tile scaled by 2^zoom.
package com.google.android.gms.maps

import android.graphics.Point
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class Projection(private val camera: CameraPosition, private val width: Int, private val height: Int) {

    private val degreesPerPixel: Double
        get() = 360.0 / (TILE * Math.pow(2.0, camera.zoom.toDouble()))

    fun fromScreenLocation(point: Point): LatLng = LatLng(
        (camera.target.latitude - (point.y - height / 2.0) * degreesPerPixel).coerceIn(-85.0, 85.0),
        camera.target.longitude + (point.x - width / 2.0) * degreesPerPixel,
    )

    fun toScreenLocation(latLng: LatLng): Point = Point(
        (width / 2.0 + (latLng.longitude - camera.target.longitude) / degreesPerPixel).toInt(),
        (height / 2.0 - (latLng.latitude - camera.target.latitude) / degreesPerPixel).toInt(),
    )

    companion object {
        const val TILE = 256.0
        fun log2(value: Double): Double = Math.log(value) / Math.log(2.0)
    }
}
