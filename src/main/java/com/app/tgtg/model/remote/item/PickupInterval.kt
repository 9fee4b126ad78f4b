package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickupInterval(
    @SerialName("interval_start") val intervalStart: String? = null,
    @SerialName("interval_end") val intervalEnd: String? = null,
)
