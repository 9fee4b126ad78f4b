package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderListMonthlyResult(
    @SerialName("orders") val orders: List<com.app.tgtg.model.remote.order.MonthlyOrders>? = null,
    @SerialName("has_more") val hasMore: Boolean? = null,
)
