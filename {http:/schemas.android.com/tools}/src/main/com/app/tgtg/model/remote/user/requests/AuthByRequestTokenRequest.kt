package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthByRequestTokenRequest(
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("request_token") val requestToken: String? = null,
)
