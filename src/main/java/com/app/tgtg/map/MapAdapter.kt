package com.app.tgtg.map

import android.graphics.Point
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

/**
 * What the browse map needs from a map: camera moves, a radius circle and screen-to-map conversion.
 * Circles are named by the id addCircle returns.
 */
interface MapAdapter {
    fun getCameraPosition(): CameraPosition

    fun addCircle(center: GeoPoint, radiusMeters: Double, fillColor: Int): String

    fun removeCircle(circleId: String)

    /** The zoom at which the whole circle fits the map. */
    fun getCircleZoom(circleId: String): Float

    fun animateTo(target: GeoPoint, zoom: Float, onFinish: () -> Unit, onCancel: () -> Unit)

    fun moveToBounds(bounds: LatLngBounds, width: Int, height: Int)

    fun toGeoPoint(point: Point): GeoPoint

    /** Draws again what depends on the camera. */
    fun refresh()
}
