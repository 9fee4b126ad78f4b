package com.app.tgtg.model.remote.item

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Picture(
    @SerialName("current_url") val currentUrl: String? = null,
    @SerialName("picture_id") val pictureId: String? = null,
)
