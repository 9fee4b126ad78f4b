package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderListResult(
    @SerialName("orders") val orders: List<com.app.tgtg.model.remote.order.OrderResult>? = null,
)
