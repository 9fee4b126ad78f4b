package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemOrderRequest(
    @SerialName("legacy_verification") val legacyVerification: Boolean? = null,
)
