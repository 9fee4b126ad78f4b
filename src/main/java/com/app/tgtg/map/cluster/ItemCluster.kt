package com.app.tgtg.map.cluster

import clustering.Cluster
import com.google.android.gms.maps.model.LatLng

/** Items grouped under one marker, placed at their mean position. */
class ItemCluster(private val members: List<ClusterItemImpl>) : Cluster {
    override fun getPosition(): LatLng = LatLng(
        members.sumOf { it.position.latitude } / members.size,
        members.sumOf { it.position.longitude } / members.size,
    )

    override fun getItems(): Collection<ClusterItemImpl> = members

    override fun getSize(): Int = members.size
}
