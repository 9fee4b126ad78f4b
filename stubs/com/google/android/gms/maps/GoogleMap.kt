// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (Maps SDK not available here): a map that holds its
// markers, circles, polygons and camera in memory and calls its listeners when the camera moves or a marker is tapped.
package com.google.android.gms.maps

import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class GoogleMap(private val view: View?) : app.holder.GoogleMapWrapper {

    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveStartedListener { fun onCameraMoveStarted(reason: Int) }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    val markers = LinkedHashMap<String, Marker>()
    val circles = LinkedHashMap<String, Circle>()
    val polygons = LinkedHashMap<String, Polygon>()
    private var nextId = 0

    override var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val uiSettings = UiSettings()
    /**
     * There is no permission check here; the Maps SDK throws SecurityException without location
     * permission.
     */
    var isMyLocationEnabled = false
    var isIndoorEnabled = true
        private set
    var mapStyle: MapStyleOptions? = null
        private set
    /**
     * Settable here; the Maps SDK's zoom limits are read-only and are narrowed through zoom
     * preferences instead.
     */
    var maxZoomLevel = 21f
    var minZoomLevel = 2f

    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var markerClickListener: OnMarkerClickListener? = null

    private val width: Int get() = view?.width?.takeIf { it > 0 } ?: view?.resources?.displayMetrics?.widthPixels ?: 1080
    private val height: Int get() = view?.height?.takeIf { it > 0 } ?: view?.resources?.displayMetrics?.heightPixels ?: 1920

    val projection: Projection
        get() = Projection(cameraPosition, width, height)

    override fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker("m${nextId++}", options) { markers.remove(it.id) }
        markers[marker.id] = marker
        return marker
    }

    /** The minified form of [addMarker] (options as yh.h_2). */
    fun a(options: yh.h_2): Marker = addMarker(MarkerOptions().position(options.position ?: LatLng(0.0, 0.0)).icon(options.e))

    fun addCircle(options: CircleOptions): Circle {
        val circle = Circle("c${nextId++}", options) { circles.remove(it.id) }
        circles[circle.id] = circle
        return circle
    }

    fun addPolygon(options: PolygonOptions): Polygon {
        val polygon = Polygon("p${nextId++}", options) { polygons.remove(it.id) }
        polygons[polygon.id] = polygon
        return polygon
    }

    fun clear() {
        markers.clear()
        circles.clear()
        polygons.clear()
    }

    fun moveCamera(update: CameraUpdate) = moveCamera(update, REASON_DEVELOPER_ANIMATION)

    /** The user drags or pinches the map to [update]: the camera moves as for [moveCamera], for a gesture. */
    fun dragCamera(update: CameraUpdate) = moveCamera(update, REASON_GESTURE)

    private fun moveCamera(update: CameraUpdate, reason: Int) {
        cameraMoveStartedListener?.onCameraMoveStarted(reason)
        cameraPosition = update.apply(cameraPosition, width, height).let {
            CameraPosition(it.target, it.zoom.coerceIn(minZoomLevel, maxZoomLevel))
        }
        cameraMoveListener?.onCameraMove()
        cameraIdleListener?.onCameraIdle()
    }

    /** There is nothing to draw, so the camera reaches its end at once and the callback finishes. */
    @JvmOverloads
    fun animateCamera(update: CameraUpdate, durationMs: Int = 0, callback: CancelableCallback? = null) {
        moveCamera(update)
        callback?.onFinish()
    }

    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) = animateCamera(update, 0, callback)

    /** A tap on a marker: the listener decides whether it is consumed. */
    fun clickMarker(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { cameraMoveStartedListener = listener }
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { cameraMoveListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    /**
     * Runs the callback at once; the Maps SDK calls it only once the map has finished rendering.
     */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) { callback?.onMapLoaded() }
    fun setIndoorEnabled(enabled: Boolean): Boolean { isIndoorEnabled = enabled; return true }
    /**
     * Always returns true without parsing the JSON; the Maps SDK returns false when the style
     * cannot be parsed.
     */
    fun setMapStyle(style: MapStyleOptions?): Boolean { mapStyle = style; return true }
    /**
     * Empty in this stub; in the Maps SDK, padding moves the controls and the camera's centre
     * point.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    companion object {
        const val REASON_GESTURE = 1
        const val REASON_API_ANIMATION = 2
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
