package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(
    @SerialName("state") val state: String? = null,
    @SerialName("order_id") val orderId: String? = null,
)
