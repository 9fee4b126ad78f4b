package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthByRequestPinRequest(
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("request_pin") val requestPin: String? = null,
)
