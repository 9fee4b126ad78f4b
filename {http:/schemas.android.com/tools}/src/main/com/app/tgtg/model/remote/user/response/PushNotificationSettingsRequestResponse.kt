package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationSettingsRequestResponse(
    @SerialName("settings") val settings: List<String>? = null,
)
