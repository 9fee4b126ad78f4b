package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackingEventsRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("events") val events: List<TrackingEventRequest>? = null,
)
