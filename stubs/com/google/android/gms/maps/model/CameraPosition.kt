// Stand-in for Google Maps' com.google.android.gms.maps.model.CameraPosition (Maps SDK not available here): camera target and zoom.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    /** The minified name some callers read the zoom by. */
    @JvmField val c: Float = zoom
}
