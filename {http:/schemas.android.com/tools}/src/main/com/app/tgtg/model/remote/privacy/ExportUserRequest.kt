package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExportUserRequest(
    @SerialName("email") val email: String? = null,
)
