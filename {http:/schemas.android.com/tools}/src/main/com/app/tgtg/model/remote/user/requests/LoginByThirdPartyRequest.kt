package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginByThirdPartyRequest(
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("token") val token: String? = null,
    @SerialName("is_facebook") val isFacebook: Boolean? = null,
)
