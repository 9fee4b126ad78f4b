package app.map.view

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.MapView

/**
 * A small map inside a screen section: owns its map view and hands the section a [MapAdapterImpl]
 * over the map once it is ready.
 */
class MapViewAdapter(context: Context) {

    val mapView = MapView(context)

    fun onCreate(savedInstanceState: Bundle?) = mapView.onCreate(savedInstanceState)

    fun setOnMapReady(callback: (Any) -> Unit) {
        mapView.getMapAsync { map -> callback(MapAdapterImpl(map).also { it.onMapReady() }) }
    }
}
