package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailAuthenticateResponse(
    @SerialName("state") val state: String? = null,
    @SerialName("polling_id") val pollingId: String? = null,
)
