package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payment method offered at checkout or saved by the user. providerType tells how it is paid:
 * "adyenPaymentMethod" for a method paid through the payment provider's components,
 * "adyenSavedPaymentMethod" for a saved card.
 */
@Serializable
@Parcelize
data class PaymentMethods(
    @SerialName("card_identifier") val cardIdentifier: String? = null,
    @SerialName("payment_type") val paymentType: PaymentType? = null,
    @SerialName("payment_provider") val paymentProvider: String? = null,
    @SerialName("adyen_payload") val adyenPayload: String? = null,
    @SerialName("provider_type") val providerType: String? = null,
    @SerialName("recurring_info") val recurringInfo: RecurringInfo? = null,
    @SerialName("display_value") val displayValue: String? = null,
    @SerialName("card_status") val cardStatus: CardStatus? = null,
    @SerialName("icons") val icons: PaymentMethodIcons? = null,
    /** Whether vouchers can pay with this method (a fake-door method without them only shows an info dialog). */
    @SerialName("has_vouchers_enabled") val hasVouchersEnabled: Boolean = false,
    /** Whether the user prefers this method; the order overview offers a preferred non-card one in one tap. */
    @SerialName("is_preferred") val isPreferred: Boolean = false,
) : Parcelable
