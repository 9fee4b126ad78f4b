package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rating(
    @SerialName("rating") val rating: Int? = null,
    @SerialName("reasons") val reasons: List<String>? = null,
)
