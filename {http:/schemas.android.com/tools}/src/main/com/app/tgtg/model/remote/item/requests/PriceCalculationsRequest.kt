package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceCalculationsRequest(
    @SerialName("include_fees") val includeFees: Boolean? = null,
)
