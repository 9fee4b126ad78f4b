package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BiometricsResponse(
    @SerialName("required") val required: Boolean? = null,
    @SerialName("payload") val payload: String? = null,
    /** The identifier the card was saved under, which its secret is kept by on the device. */
    @SerialName("saved_payment_method_identifier") val savedPaymentMethodIdentifier: String? = null,
)
