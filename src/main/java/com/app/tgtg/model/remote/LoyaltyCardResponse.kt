package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's loyalty card: stamps collected so far (the card is full at 9) and the date the card
 * expires. Users without a card have none on their user data.
 */
@Serializable
data class LoyaltyCardResponse(
    @SerialName("loyalty_stamps") var loyaltyStamps: Int = 0,
    @SerialName("expiry_date") val expiryDate: String? = null,
    @SerialName("price") val price: com.app.tgtg.model.remote.payment.Price? = null,
)
