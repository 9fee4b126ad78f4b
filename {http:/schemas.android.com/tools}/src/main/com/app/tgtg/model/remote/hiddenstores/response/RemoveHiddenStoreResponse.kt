package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveHiddenStoreResponse(
    @SerialName("success") val success: Boolean? = null,
)
