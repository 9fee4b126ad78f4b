package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalAuthRequest(
    @SerialName("payment_method_type") val paymentMethodType: String? = null,
    @SerialName("payload") val payload: com.app.tgtg.model.remote.order.AuthorizationPayload? = null,
)
