package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthByRequestPollingIdRequest(
    @SerialName("device_type") val deviceType: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("request_polling_id") val requestPollingId: String? = null,
)
