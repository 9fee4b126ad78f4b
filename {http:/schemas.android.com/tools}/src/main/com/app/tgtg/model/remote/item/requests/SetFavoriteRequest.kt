package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetFavoriteRequest(
    @SerialName("is_favorite") val isFavorite: Boolean? = null,
)
