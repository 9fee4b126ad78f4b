// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory (Maps SDK not available here).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Builds updates without any prior setup, unlike the Maps SDK, which needs MapsInitializer or a
 * ready map first.
 */
object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate(target = latLng)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate(target = latLng, zoom = zoom)

    @JvmStatic
    fun newCameraPosition(position: CameraPosition): CameraUpdate = CameraUpdate(target = position.target, zoom = position.zoom)

    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate = CameraUpdate(zoom = zoom)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate(bounds = bounds, padding = padding)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
        CameraUpdate(bounds = bounds, padding = padding, width = width, height = height)
}
