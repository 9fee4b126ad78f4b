package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectWebToAppLoginRequest(
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("token") val token: String? = null,
)
