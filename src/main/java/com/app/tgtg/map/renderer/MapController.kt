package com.app.tgtg.map.renderer

import android.content.Context
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.ClusterManager
import com.app.tgtg.map.cluster.ItemCluster
import com.app.tgtg.model.remote.item.response.BasicItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Draws the browse markers: a cluster shows its size, an item its availability state ("many" or
 * "no"). One item at a time can be selected and shows its store name as a tooltip; a tap on the
 * tooltip calls onTooltipClick.
 */
class MapController(
    val context: Context,
    val map: GoogleMap,
    val clusterManager: ClusterManager,
    private var isActive: Boolean,
    private val onTooltipClick: () -> Any,
) : ClusterManager.ClusterMarkerRenderer {

    /** Item id to state ("many" or "no"), kept so reclustering draws the same states. */
    private val markerStates = HashMap<String, String>()
    private var selectedItemId: String? = null
    private var tooltip: Marker? = null

    override fun onBeforeRendered(target: Any, options: MarkerOptions) {
        when (target) {
            is ItemCluster -> options.snippet("cluster").zIndex(1f)
            is ClusterItemImpl -> {
                val id = target.item.information.itemId
                options.snippet(markerStates[id] ?: "many")
                    .zIndex(if (id == selectedItemId) 2f else 0f)
            }
        }
    }

    /** Marks the item's marker as selected with the given state; action runs when that is drawn. */
    fun setMarkerState(item: BasicItem, state: String, action: () -> Any) {
        if (!isActive) return
        selectedItemId = item.information.itemId
        markerStates[item.information.itemId] = state
        refresh()
        action()
    }

    /** Selects the item and shows its store name over its marker. */
    fun showStoreTooltip(item: BasicItem, state: String, action: () -> Any) {
        setMarkerState(item, state, action)
        tooltip?.remove()
        val marker = ClusterItemImpl(item)
        tooltip = map.addMarker(
            MarkerOptions()
                .position(marker.position)
                .title(item.store.storeName)
                .zIndex(3f)
        ).also { it.tag = TOOLTIP_TAG }
    }

    override fun onOtherMarkerClick(marker: Marker): Boolean {
        if (marker.tag != TOOLTIP_TAG) return false
        onTooltipClick()
        return true
    }

    fun refresh() {
        if (isActive) clusterManager.cluster()
    }

    /** Drops the selection and its tooltip, so each marker shows its own state again. */
    fun reset() {
        selectedItemId = null
        tooltip?.remove()
        tooltip = null
        refresh()
    }

    fun release() {
        isActive = false
        tooltip?.remove()
        tooltip = null
        markerStates.clear()
    }

    private companion object {
        const val TOOLTIP_TAG = "tooltip"
    }
}
