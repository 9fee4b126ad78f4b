// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (Maps SDK not available here): the map's control switches.
package com.google.android.gms.maps

class UiSettings {
    var isZoomControlsEnabled = true
    var isMyLocationButtonEnabled = true
    var isTiltGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isMapToolbarEnabled = true
    var isCompassEnabled = true
}
