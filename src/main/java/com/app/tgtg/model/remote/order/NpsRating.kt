package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Net promoter score (0-10) with optional free-text feedback, sent with an order rating. */
@Serializable
data class NpsRating(
    @SerialName("rating") val rating: Int? = null,
    @SerialName("feedback") val feedback: String? = null,
)
