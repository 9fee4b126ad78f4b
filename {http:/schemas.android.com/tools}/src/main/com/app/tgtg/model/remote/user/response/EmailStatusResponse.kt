package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailStatusResponse(
    @SerialName("email") val email: String? = null,
    @SerialName("verified") val verified: Boolean? = null,
)
