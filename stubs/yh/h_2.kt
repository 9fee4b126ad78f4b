// Stand-in for a minified Maps SDK class (yh.h_2 = MarkerOptions, Maps SDK not available here): a marker's icon (e) and place (c).
package yh

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

class h_2 {
    @JvmField
    var e: BitmapDescriptor? = null
    var position: LatLng? = null
        private set

    fun c(latLng: LatLng): h_2 {
        position = latLng
        return this
    }
}
