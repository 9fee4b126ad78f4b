package app.map.view

import app.map.MapAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** A [MapAdapter] that draws on [googleMap]: its camera follows the adapter's target and zoom. */
class MapAdapterImpl(val googleMap: GoogleMap) : MapAdapter() {
    init {
        registerCamera()
    }

    /** After each camera change the map is moved to the adapter's target and zoom. */
    private fun registerCamera() {
        registerCallback {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude ?: 0.0, target.longitude ?: 0.0), zoom.toFloat()))
            registerCamera()
        }
    }
}
