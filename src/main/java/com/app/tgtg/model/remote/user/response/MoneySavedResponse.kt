/*
 * Reads the money, CO2 and meals saved, with a month-by-month breakdown of MonthlyMoneySaved
 * entries. moneySavedList defaults to empty, so a missing key gives no months rather than null.
 */
package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MoneySavedResponse(
    @SerialName("money_saved") val moneySaved: com.app.tgtg.model.remote.payment.Price? = null,
    @SerialName("co2_saved") val co2Saved: Double? = null,
    @SerialName("meals_saved") val mealsSaved: Int? = null,
    @SerialName("money_saved_total") val moneySavedTotal: com.app.tgtg.model.remote.payment.Price? = null,
    @SerialName("money_saved_list") val moneySavedList: List<MonthlyMoneySaved> = emptyList(),
)
