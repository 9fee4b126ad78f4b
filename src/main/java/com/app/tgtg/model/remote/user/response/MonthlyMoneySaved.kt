package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One month of the money saved list: bags collected, what they were worth, paid and saved. */
@Serializable
data class MonthlyMoneySaved(
    @SerialName("month") val month: Int = 1,
    @SerialName("year") val year: Int = 1970,
    @SerialName("magic_bag_count") val magicBagCount: Int = 0,
    @SerialName("original_price") val originalPrice: Price? = null,
    @SerialName("money_spent") val moneySpent: Price? = null,
    @SerialName("money_saved") val moneySaved: Price? = null,
)
