package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentResponse(
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("state") val state: String? = null,
    @SerialName("payment_provider") val paymentProvider: String? = null,
    @SerialName("payload") val payload: String? = null,
)
