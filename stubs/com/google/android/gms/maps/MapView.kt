// Stand-in for Google Maps' com.google.android.gms.maps.MapView (Maps SDK not available here): an empty view that owns one
// in-memory GoogleMap and hands it out once created.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var map: GoogleMap? = null
    private val pending = ArrayList<OnMapReadyCallback>()

    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map
        if (ready != null) callback.onMapReady(ready) else pending.add(callback)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val created = GoogleMap(this)
        map = created
        pending.toList().forEach { it.onMapReady(created) }
        pending.clear()
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {
        map?.clear()
        map = null
    }
}
