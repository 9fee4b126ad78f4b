// Stand-in for Google Maps' com.google.android.gms.maps.MapView (Maps SDK not available here): an empty view that owns one
// in-memory GoogleMap and hands it out once created, on the main thread after the call (as the SDK does).
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var map: GoogleMap? = null
    private val pending = ArrayList<OnMapReadyCallback>()

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map != null) deliver(callback) else pending.add(callback)
    }

    /** The ready map reaches the callback later on the main thread, never during getMapAsync or onCreate. */
    private fun deliver(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { map?.let { callback.onMapReady(it) } }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        val created = GoogleMap(this)
        map = created
        pending.toList().forEach { deliver(it) }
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
