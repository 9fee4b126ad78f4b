package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderResponse(
    @SerialName("state") val state: com.app.tgtg.model.remote.order.CancelOrderState? = null,
)
