/*
 * Rating a user gives an order: overall, expense and food Rating scores, each with reason strings,
 * plus a free-text comment, positive feedback tags, an NpsRating and yes/no or text answers about
 * the visit. Every field is nullable with a null default, so a partial rating can be built by
 * naming only the answered fields.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderRatingItem(
    @SerialName("overall_rating") val overallRating: com.app.tgtg.model.remote.order.Rating? = null,
    @SerialName("expense_rating") val expenseRating: com.app.tgtg.model.remote.order.Rating? = null,
    @SerialName("food_rating") val foodRating: com.app.tgtg.model.remote.order.Rating? = null,
    @SerialName("positive_feedback") val positiveFeedback: List<String>? = null,
    @SerialName("comment") val comment: String? = null,
    @SerialName("nps_rating") val npsRating: com.app.tgtg.model.remote.order.NpsRating? = null,
    @SerialName("shopped_here_before") val shoppedHereBefore: Boolean? = null,
    @SerialName("bought_anything_else") val boughtAnythingElse: Boolean? = null,
    @SerialName("how_much_spent") val howMuchSpent: String? = null,
    @SerialName("went_for_surprise_bag") val wentForQuaraRio: Boolean? = null,
    @SerialName("would_buy_again") val wouldBuyAgain: Boolean? = null,
)
