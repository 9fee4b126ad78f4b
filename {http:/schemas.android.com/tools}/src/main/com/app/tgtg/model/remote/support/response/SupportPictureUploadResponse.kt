package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The public urls of the uploaded support pictures, in upload order. */
@Serializable
data class SupportPictureUploadResponse(
    @SerialName("urls") val urls: Array<String>? = null,
)
