package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationListResult(
    @SerialName("locations") val info: List<com.app.tgtg.model.remote.item.StoreLocation>? = null,
)
