package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the app may show of a saved (recurring) payment method: the card's last digits and brand,
 * or the account's e-mail, or the method's own name.
 */
@Serializable
@Parcelize
data class RecurringInfo(
    @SerialName("card_last_four") val cardLastFour: String? = null,
    @SerialName("card_brand") val cardBrand: String? = null,
    @SerialName("email") val email: String? = null,
    @SerialName("name") val name: String? = null,
) : Parcelable {

    /**
     * The label of the method for [paymentType]: "•••• 1234" for a card, the e-mail for an account
     * based method, else the name. Null when the needed value is missing.
     */
    fun getDisplayValue(paymentType: PaymentType): String? = when (paymentType) {
        PaymentType.CREDITCARD, PaymentType.BCMC -> cardLastFour?.let { "•••• $it" }
        PaymentType.PAYPAL -> email ?: name
        else -> name ?: email
    }
}
