package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailAuthenticateRequest(
    @SerialName("email") val email: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
)
