package com.app.tgtg.map.cluster

import android.content.Context
import com.app.tgtg.map.google.GoogleMapAdapter
import com.app.tgtg.map.renderer.MapController
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Keeps the browse items on the map through a ClusterManager; items are wrapped so the manager can
 * place them.
 */
class ClusterManagerAdapter(val context: Context, val mapAdapter: GoogleMapAdapter) {

    val clusterManager = ClusterManager(mapAdapter.map)

    fun setClusterRenderer(renderer: MapController) {
        clusterManager.renderer = renderer
    }

    fun clearItems() {
        clusterManager.clearItems()
    }

    fun addItems(items: List<BasicItem>?) {
        if (items == null) return
        clusterManager.addItems(items.map { ClusterItemImpl(it) })
    }
}
