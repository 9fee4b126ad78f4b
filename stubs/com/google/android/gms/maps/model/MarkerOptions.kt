// Stand-in for Google Maps' com.google.android.gms.maps.model.MarkerOptions (Maps SDK not available here).
package com.google.android.gms.maps.model

/**
 * Chained marker settings, lacking the SDK's alpha, rotation, draggable and visible options.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var zIndex: Float = 0f
        private set
    var anchorU: Float = 0.5f
        private set
    var anchorV: Float = 1f
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(value: String?) = apply { title = value }
    fun snippet(value: String?) = apply { snippet = value }
    fun icon(value: BitmapDescriptor?) = apply { icon = value }
    fun zIndex(value: Float) = apply { zIndex = value }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}
