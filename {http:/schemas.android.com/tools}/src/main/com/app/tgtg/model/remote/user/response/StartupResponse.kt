package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartupResponse(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("show_rating_prompt") val showRatingPrompt: Boolean? = null,
)
