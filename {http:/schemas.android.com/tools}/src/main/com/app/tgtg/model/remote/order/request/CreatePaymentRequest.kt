package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentRequest(
    @SerialName("authorization") val authorization: com.app.tgtg.model.remote.order.Authorization? = null,
)
