package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AbortOrderResponse(
    @SerialName("state") val state: com.app.tgtg.model.remote.order.AbortState? = null,
)
