package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A login handed over from the web: the e-mail and the id of the link that opened the app. */
@Serializable
data class DirectWebToAppLoginRequest(
    @SerialName("email") val email: String? = null,
    @SerialName("uuid") val uuid: String? = null,
    @SerialName("device_type") val deviceType: String? = "ANDROID",
)
