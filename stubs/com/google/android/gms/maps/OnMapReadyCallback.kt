// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback (Maps SDK not available here).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
