package com.app.tgtg.map.cluster

import clustering.ClusterItem
import com.app.tgtg.model.remote.item.response.BasicItem
import com.google.android.gms.maps.model.LatLng

/** An item placed on the map at its pickup location (0, 0 when it has none). */
class ClusterItemImpl(val item: BasicItem) : ClusterItem {
    override fun getPosition(): LatLng {
        val location = item.pickupLocation?.location
        return LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    }

    override fun getTitle(): String = item.displayName

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float = 0f
}
