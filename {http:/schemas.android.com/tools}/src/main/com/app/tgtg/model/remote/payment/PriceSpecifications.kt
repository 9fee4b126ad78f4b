package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceSpecifications(
    @SerialName("specifications") val specifications: List<com.app.tgtg.model.remote.payment.PriceSpecification>? = null,
)
