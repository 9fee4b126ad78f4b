package geo

import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * Where the browse map's camera should go: [bounds] fitted to a [width] x [height] pixel map, or
 * else [center].
 */
class CameraUpdate(
    val bounds: MapBounds? = null,
    val width: Int = 0,
    val height: Int = 0,
    val center: LatLngInfo? = null,
)
