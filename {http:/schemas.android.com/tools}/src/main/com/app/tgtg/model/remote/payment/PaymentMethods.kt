package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethods(
    @SerialName("card_identifier") val cardIdentifier: String? = null,
    @SerialName("payment_type") val paymentType: String? = null,
    @SerialName("payment_provider") val paymentProvider: String? = null,
    @SerialName("adyen_payload") val adyenPayload: String? = null,
)
