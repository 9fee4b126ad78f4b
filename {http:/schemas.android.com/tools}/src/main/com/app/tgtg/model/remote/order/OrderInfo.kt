package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("state") val state: com.app.tgtg.model.remote.order.OrderState? = null,
    @SerialName("payment_id") val paymentId: String? = null,
)
