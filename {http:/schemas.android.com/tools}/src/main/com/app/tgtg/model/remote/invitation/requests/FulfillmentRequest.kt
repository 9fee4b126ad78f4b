package com.app.tgtg.model.remote.invitation.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FulfillmentRequest(
    @SerialName("legacy_verification") val legacyVerification: Boolean? = null,
)
