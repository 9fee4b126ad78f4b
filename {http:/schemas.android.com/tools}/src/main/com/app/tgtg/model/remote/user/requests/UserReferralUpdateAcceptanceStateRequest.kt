package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as a request body; SerialName fixes the snake_case JSON keys.
 */
@Serializable
data class UserReferralUpdateAcceptanceStateRequest(
        @SerialName(value = "user_referral_acceptance_state") var state: String,
        @SerialName(value = "device_id") var deviceId: String)
