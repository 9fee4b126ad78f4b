package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderRatingItem(
    @SerialName("overall_rating") val overallRating: com.app.tgtg.model.remote.order.Rating? = null,
    @SerialName("expense_rating") val expenseRating: com.app.tgtg.model.remote.order.Rating? = null,
    @SerialName("food_rating") val foodRating: com.app.tgtg.model.remote.order.Rating? = null,
    @SerialName("comment") val comment: String? = null,
    @SerialName("nps_rating") val npsRating: com.app.tgtg.model.remote.order.NpsRating? = null,
)
