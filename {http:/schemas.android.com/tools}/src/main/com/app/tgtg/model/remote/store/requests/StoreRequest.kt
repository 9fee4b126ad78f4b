package com.app.tgtg.model.remote.store.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
)
