package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The code from the login mail, sent with the e-mail it was mailed to. */
@Serializable
data class AuthByRequestPinRequest(
    @SerialName("email") val email: String? = null,
    @SerialName("request_pin") val pinCode: String? = null,
    @SerialName("client_device_id") val clientDeviceId: String? = null,
    @SerialName("device_type") val deviceType: String? = "ANDROID",
)
