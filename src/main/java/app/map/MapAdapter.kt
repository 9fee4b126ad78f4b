package app.map

import android.content.Context
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreLocation
import kotlin.math.cos
import kotlin.math.pow

/**
 * The map behind a screen: where the camera looks (target and zoom), the store pins it shows, and
 * the actions waiting for the camera to settle.
 */
open class MapAdapter {
    var isInitialized = false
        private set

    var isMapReady = false
        private set

    var target: LatLngInfo = LatLngInfo(0.0, 0.0)
        private set

    var zoom: Double = DEFAULT_ZOOM
        private set

    /** The map's size in pixels, needed to fit bounds. */
    var widthPx = 0
    var heightPx = 0

    var density = 1f
        private set

    var storePins: List<StoreLocation> = emptyList()

    private val idleCallbacks = ArrayList<Function0<Any?>>()

    fun initialize(context: Context) {
        density = context.resources.displayMetrics.density
        isInitialized = true
    }

    fun onMapReady() {
        isMapReady = true
        refresh()
    }

    /** Runs [callback] once, the next time the camera settles. */
    fun registerCallback(callback: Function0<Any?>) {
        idleCallbacks.add(callback)
    }

    fun moveCamera(latLng: LatLngInfo, zoomLevel: Double = zoom) {
        target = latLng
        zoom = zoomLevel.coerceIn(MIN_ZOOM, MAX_ZOOM)
        refresh()
    }

    /** Centres on [bounds] at the largest zoom that shows all of it. */
    fun moveCamera(bounds: LatLngBounds2) {
        val south = bounds.southWest.latitude ?: 0.0
        val west = bounds.southWest.longitude ?: 0.0
        val north = bounds.northEast.latitude ?: 0.0
        val east = bounds.northEast.longitude ?: 0.0
        val center = LatLngInfo((south + north) / 2, (west + east) / 2)
        val spanMeters = maxOf((north - south) * METERS_PER_DEGREE, (east - west) * METERS_PER_DEGREE * cos(Math.toRadians(center.latitude!!)))
        val sizeDp = (minOf(widthPx, heightPx).takeIf { it > 0 } ?: 320) / density
        var z = MAX_ZOOM
        while (z > MIN_ZOOM && metersPerDp(z, center.latitude) * sizeDp < spanMeters) z -= 0.5
        moveCamera(center, z)
    }

    /** Metres one density-independent pixel covers at [zoomLevel] and [latitude]. */
    fun metersPerDp(zoomLevel: Double = zoom, latitude: Double = target.latitude ?: 0.0): Double =
        EQUATOR_METERS_PER_DP * cos(Math.toRadians(latitude)) / 2.0.pow(zoomLevel)

    /** The map's lifecycle, passed on by its screen: a map held in memory has nothing to start or resume. */
    open fun start() {}

    open fun resume() {}

    /** The camera has settled: runs the waiting actions. */
    fun refresh() {
        if (!isMapReady) return
        val callbacks = ArrayList(idleCallbacks)
        idleCallbacks.clear()
        callbacks.forEach { it.invoke() }
    }

    companion object {
        const val DEFAULT_ZOOM = 12.0
        const val MIN_ZOOM = 3.0
        const val MAX_ZOOM = 18.0
        private const val METERS_PER_DEGREE = 111_320.0
        /** A 256 dp world tile at zoom 0 spans the equator (40 075 km). */
        private const val EQUATOR_METERS_PER_DP = 40_075_016.686 / 256
    }
}
