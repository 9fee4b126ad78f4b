package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodsResponse(
    @SerialName("payment_methods") val paymentMethods: List<com.app.tgtg.model.remote.payment.PaymentMethods>? = null,
    @SerialName("state") val state: String? = null,
)
