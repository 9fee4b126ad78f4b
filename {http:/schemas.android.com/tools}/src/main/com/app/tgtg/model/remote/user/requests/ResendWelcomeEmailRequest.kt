package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResendWelcomeEmailRequest(
    @SerialName("email") val email: String? = null,
)
