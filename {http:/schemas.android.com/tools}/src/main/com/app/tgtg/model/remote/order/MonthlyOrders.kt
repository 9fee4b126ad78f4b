package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonthlyOrders(
    @SerialName("year") val year: Int? = null,
    @SerialName("month") val month: Int? = null,
    @SerialName("magic_bag_count") val magicBagCount: Int? = null,
    @SerialName("order_list") val orderList: List<com.app.tgtg.model.remote.order.OrderResult>? = null,
)
