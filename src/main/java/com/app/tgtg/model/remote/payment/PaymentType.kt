package com.app.tgtg.model.remote.payment

import androidx.annotation.DrawableRes
import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * The kind of a payment method as the backend names it in payment_type. UNKNOWN stands for any
 * type this app does not know. FAKE_DOOR methods are offered to measure interest only; they carry
 * their own icon URL and name instead of a built-in icon.
 */
@Serializable(with = PaymentTypeSerializer::class)
enum class PaymentType(@DrawableRes val iconResId: Int) {
    CREDITCARD(R.drawable.system_icon_credit_card_neutral_80),
    GOOGLEPAY(R.drawable.system_icon_credit_card_neutral_80),
    PAYPAL(R.drawable.system_icon_credit_card_neutral_80),
    IDEAL(R.drawable.system_icon_credit_card_neutral_80),
    BCMC(R.drawable.system_icon_credit_card_neutral_80),
    TWINT(R.drawable.system_icon_credit_card_neutral_80),
    MBWAY(R.drawable.system_icon_credit_card_neutral_80),
    SATISPAY(R.drawable.system_icon_credit_card_neutral_80),
    VOUCHER(R.drawable.system_icon_credit_card_neutral_80),
    FAKE_DOOR(R.drawable.system_icon_credit_card_neutral_80),
    UNKNOWN(R.drawable.system_icon_credit_card_neutral_80),
}
