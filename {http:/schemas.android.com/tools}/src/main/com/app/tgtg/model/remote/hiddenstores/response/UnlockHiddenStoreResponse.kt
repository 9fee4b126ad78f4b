package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnlockHiddenStoreResponse(
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("success") val success: Boolean? = null,
)
