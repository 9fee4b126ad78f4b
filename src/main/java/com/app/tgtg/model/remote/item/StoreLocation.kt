package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocation(
    @SerialName("address") val address: com.app.tgtg.model.remote.item.Address? = null,
    @SerialName("information") val information: String? = null,
    @SerialName("location") val location: com.app.tgtg.model.remote.item.LatLngInfo? = null,
)
