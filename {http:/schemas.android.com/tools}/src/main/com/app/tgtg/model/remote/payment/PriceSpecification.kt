package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceSpecification(
    @SerialName("quantity") val quantity: Int? = null,
    @SerialName("total") val total: com.app.tgtg.model.remote.payment.Price? = null,
)
