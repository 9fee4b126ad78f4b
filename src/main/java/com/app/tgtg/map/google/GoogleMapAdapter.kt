package com.app.tgtg.map.google

import android.content.Context
import android.graphics.Point
import com.app.tgtg.map.GeoPoint
import com.app.tgtg.map.MapAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.ln

/**
 * MapAdapter over a GoogleMap. The circles it draws are kept by id so they can be removed and
 * zoomed to later.
 */
class GoogleMapAdapter(val googleMap: GoogleMap) : MapAdapter {

    val map: GoogleMap
        get() = googleMap

    private val circles = HashMap<String, Circle>()
    /** The mask drawn around the radius (RadiusCircleUpdater), replaced on each update. */
    var polygon: com.google.android.gms.maps.model.Polygon? = null

    override fun getCameraPosition(): CameraPosition = googleMap.cameraPosition

    override fun addCircle(center: GeoPoint, radiusMeters: Double, fillColor: Int): String {
        val circle = googleMap.addCircle(
            CircleOptions()
                .center(LatLng(center.latitude, center.longitude))
                .radius(radiusMeters)
                .fillColor(fillColor)
                .strokeWidth(2f)
        )
        circles[circle.id] = circle
        return circle.id
    }

    override fun removeCircle(circleId: String) {
        circles.remove(circleId)?.remove()
    }

    /**
     * Zoom 2^z pixels per 256-pixel world tile: the circle's diameter should take about the
     * narrower side of the map. An unknown circle keeps the current zoom.
     */
    override fun getCircleZoom(circleId: String): Float {
        val circle = circles[circleId] ?: return googleMap.cameraPosition.zoom
        val scale = circle.radius / 500.0
        return (16 - ln(scale) / ln(2.0)).toFloat().coerceIn(2f, 21f) - 0.5f
    }

    override fun animateTo(target: GeoPoint, zoom: Float, onFinish: () -> Unit, onCancel: () -> Unit) {
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude, target.longitude), zoom),
            object : GoogleMap.CancelableCallback {
                override fun onFinish() = onFinish()
                override fun onCancel() = onCancel()
            }
        )
    }

    override fun moveToBounds(bounds: LatLngBounds, width: Int, height: Int) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 0))
    }

    override fun toGeoPoint(point: Point): GeoPoint {
        val latLng = fromScreenLocation(point)
        return GeoPoint(latLng.latitude, latLng.longitude)
    }

    /**
     * The projection and camera are read from the map at each call, so nothing cached needs
     * bringing up to date (the overlay calls this before it measures the map's scale).
     */
    override fun refresh() {}

    fun fromScreenLocation(point: Point): LatLng = googleMap.projection.fromScreenLocation(point)

    fun getCameraLocation(): GeoPoint {
        val target = googleMap.cameraPosition.target
        return GeoPoint(target.latitude, target.longitude)
    }

    fun currentZoom(): Float = googleMap.cameraPosition.zoom

    /** Moves at once; a null zoom keeps the current one. */
    fun moveCamera(target: GeoPoint, zoom: Float?, onDone: (() -> Unit)?) {
        val latLng = LatLng(target.latitude, target.longitude)
        googleMap.moveCamera(
            if (zoom == null) CameraUpdateFactory.newLatLng(latLng) else CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        )
        onDone?.invoke()
    }

    /** Brings the camera to [target] (a null zoom keeps the current one); [onFinish] runs when it arrives, [onCancel] if it is stopped. */
    fun moveCamera(target: GeoPoint, zoom: Float?, onFinish: () -> Any, onCancel: () -> Any) =
        animateTo(target, zoom ?: currentZoom(), { onFinish() }, { onCancel() })

    /** The map is drawn in the app's plain style: no points of interest. */
    fun applyMapStyle(context: Context) {
        googleMap.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions(MAP_STYLE))
    }

    /** Limits the zoom to what the browse map shows. */
    fun configureMap() {
        googleMap.minZoomLevel = 4f
        googleMap.maxZoomLevel = 18f
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
    }

    /** Called every time the camera starts moving. */
    fun setCameraMovedListener(listener: () -> Any) {
        googleMap.setOnCameraMoveStartedListener { listener() }
    }

    private companion object {
        const val MAP_STYLE = "[{\"featureType\":\"poi\",\"stylers\":[{\"visibility\":\"off\"}]}]"
    }
}
