package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A login with a Google or Facebook token; loginType is "GOOGLE" or "FACEBOOK". */
@Serializable
data class LoginByThirdPartyRequest(
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("token") val token: String? = null,
    @SerialName("login_type") val loginType: String? = null,
)
