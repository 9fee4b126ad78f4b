// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (Maps SDK not available here): how to move the camera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    val target: LatLng? = null,
    val zoom: Float? = null,
    val bounds: LatLngBounds? = null,
    val padding: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
) {
    /** The camera this update leads to from [current] on a map of the given size in pixels. */
    internal fun apply(current: CameraPosition, mapWidth: Int, mapHeight: Int): CameraPosition {
        if (bounds != null) {
            val w = (if (width > 0) width else mapWidth) - 2 * padding
            val h = (if (height > 0) height else mapHeight) - 2 * padding
            val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude).coerceAtLeast(1e-6)
            val latSpan = (bounds.northeast.latitude - bounds.southwest.latitude).coerceAtLeast(1e-6)
            val zoomW = Projection.log2(w.coerceAtLeast(1) * 360.0 / (Projection.TILE * lngSpan))
            val zoomH = Projection.log2(h.coerceAtLeast(1) * 180.0 / (Projection.TILE * latSpan))
            return CameraPosition(bounds.center, minOf(zoomW, zoomH).toFloat().coerceIn(2f, 21f))
        }
        return CameraPosition(target ?: current.target, zoom ?: current.zoom)
    }
}
