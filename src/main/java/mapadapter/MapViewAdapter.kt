package mapadapter

import android.content.Context
import android.os.Bundle
import com.app.tgtg.map.google.GoogleMapAdapter
import com.google.android.gms.maps.MapView
import mapfactory.MapViewFactory

/**
 * Owns the browse map's view: passes the fragment's lifecycle on to it and hands out its map,
 * wrapped in a GoogleMapAdapter, once the map is ready.
 */
class MapViewAdapter(context: Context) {

    val mapView: MapView = MapViewFactory().create(context)

    fun getMapAsync(callback: (GoogleMapAdapter) -> Unit) {
        mapView.getMapAsync { map -> callback(GoogleMapAdapter(map)) }
    }

    fun onCreate(savedInstanceState: Bundle?) = mapView.onCreate(savedInstanceState)

    fun onResume() = mapView.onResume()

    fun onPause() = mapView.onPause()

    fun onLowMemory() = mapView.onLowMemory()

    fun onDestroy() = mapView.onDestroy()

    fun onSaveInstanceState(outState: Bundle) = mapView.onSaveInstanceState(outState)
}
