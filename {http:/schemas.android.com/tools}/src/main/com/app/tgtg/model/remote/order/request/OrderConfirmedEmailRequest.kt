package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderConfirmedEmailRequest(
    @SerialName("email") val email: String? = null,
)
