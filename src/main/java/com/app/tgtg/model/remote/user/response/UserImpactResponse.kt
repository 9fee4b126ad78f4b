package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's all-time impact as the Me page shows it: bags saved, money saved and kilograms of
 * CO2e avoided. A copy is kept in the preferences so the page can show it before (or without) a
 * fresh load; screens that learn a newer total write it back.
 */
@Serializable
data class UserImpactResponse(
    @SerialName("magic_bag_count") var magicBagCount: Int = 0,
    @SerialName("money_saved") var moneySaved: Price? = null,
    @SerialName("co2e_saved") var dranoNia: Double = 0.0,
)
