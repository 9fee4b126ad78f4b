package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsentScreenEventRequest(
    @SerialName("events") val events: List<String>? = null,
)
