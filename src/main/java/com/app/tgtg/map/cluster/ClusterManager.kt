package com.app.tgtg.map.cluster

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.floor
import kotlin.math.pow

/**
 * Groups items that fall in the same 100-pixel square at the current zoom and puts one marker per
 * group on the map. A group of one is shown as the item itself. Taps on markers go to the cluster
 * or item click listener.
 */
class ClusterManager(private val map: GoogleMap) {

    private val items = ArrayList<ClusterItemImpl>()
    private val markerTargets = HashMap<String, Any>()
    var renderer: ClusterMarkerRenderer? = null
    private var clusterClickListener: ((ItemCluster) -> Boolean)? = null
    private var itemClickListener: ((ClusterItemImpl) -> Boolean)? = null
    private var lastZoom: Float? = null

    init {
        map.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
    }

    @Synchronized
    fun addItems(newItems: Collection<ClusterItemImpl>) {
        items.addAll(newItems)
    }

    @Synchronized
    fun clearItems() {
        items.clear()
    }

    @Synchronized
    fun getItems(): List<ClusterItemImpl> = ArrayList(items)

    fun setOnClusterClickListener(listener: (ItemCluster) -> Boolean) {
        clusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: (ClusterItemImpl) -> Boolean) {
        itemClickListener = listener
    }

    /** Reclusters when the camera stops at another zoom. */
    fun onCameraIdle() {
        if (lastZoom != map.cameraPosition.zoom) cluster()
    }

    /** Removes the old markers and draws the groups for the current zoom. */
    fun cluster() {
        val zoom = map.cameraPosition.zoom
        lastZoom = zoom
        val cellDegrees = CELL_PIXELS * 360.0 / (256.0 * 2.0.pow(zoom.toDouble()))
        val groups = getItems().groupBy {
            Pair(floor(it.position.latitude / cellDegrees), floor(it.position.longitude / cellDegrees))
        }.values
        markerTargets.keys.toList().forEach { id -> map.markers[id]?.remove() }
        markerTargets.clear()
        for (group in groups) {
            val target: Any = if (group.size == 1) group[0] else ItemCluster(group)
            val options = MarkerOptions()
            when (target) {
                is ClusterItemImpl -> options.position(target.position).title(target.title)
                is ItemCluster -> options.position(target.position).title(target.size.toString())
            }
            renderer?.onBeforeRendered(target, options)
            val marker = map.addMarker(options)
            marker.tag = target
            markerTargets[marker.id] = target
        }
    }

    fun onMarkerClick(marker: Marker): Boolean = when (val target = markerTargets[marker.id]) {
        is ItemCluster -> clusterClickListener?.invoke(target) ?: false
        is ClusterItemImpl -> itemClickListener?.invoke(target) ?: false
        else -> renderer?.onOtherMarkerClick(marker) ?: false
    }

    /** Chooses the look of a marker before it is added. */
    interface ClusterMarkerRenderer {
        fun onBeforeRendered(target: Any, options: MarkerOptions)

        /** A tap on a marker that is neither an item nor a cluster. */
        fun onOtherMarkerClick(marker: Marker): Boolean
    }

    private companion object {
        const val CELL_PIXELS = 100.0
    }
}
