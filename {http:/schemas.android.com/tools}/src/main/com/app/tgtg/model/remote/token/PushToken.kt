package com.app.tgtg.model.remote.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushToken(
    @SerialName("token") val token: String? = null,
    @SerialName("platform") val platform: String? = null,
)
