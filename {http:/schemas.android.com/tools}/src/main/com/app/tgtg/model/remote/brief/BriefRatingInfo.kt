package com.app.tgtg.model.remote.brief

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefRatingInfo(
    @SerialName("is_rateable") val isRateable: Boolean? = null,
    @SerialName("overall_rating") val overallRating: Int? = null,
)
