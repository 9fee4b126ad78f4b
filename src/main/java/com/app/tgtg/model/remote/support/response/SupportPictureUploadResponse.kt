package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportPictureUploadResponse(
    @SerialName("picture_ids") val pictureIds: List<String>? = null,
)
