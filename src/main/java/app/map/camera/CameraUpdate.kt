package app.map.camera

import app.map.LatLngBounds2
import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * Where a map's camera should go: onto [center], or else fitted around [bounds] on a map of
 * [mapWidth] x [mapHeight] pixels (the size decides the zoom).
 */
class CameraUpdate(
    val center: LatLngInfo? = null,
    val bounds: LatLngBounds2? = null,
    val mapWidth: Int = 0,
    val mapHeight: Int = 0,
)
