package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemResponse(
    @SerialName("state") val state: com.app.tgtg.model.remote.order.RedeemState? = null,
)
