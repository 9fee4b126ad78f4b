package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a payment provider returned for an authorization: adyenAuthorizationPayload is the
 * provider's own payload (the Adyen component's JSON, a stored card's secret or a Venmo nonce),
 * useCredits the user's choice to pay with credits first, storePaymentCard asks the backend to keep
 * the card, paymentProcessor is the method's type, payloadType which payload this is, and
 * adyenCustomPayload a stored card's shopper reference and card id.
 */
@Serializable
data class AuthorizationPayload(
    @SerialName("payload") val adyenAuthorizationPayload: String? = null,
    @SerialName("use_credits") val useCredits: Boolean? = null,
    @SerialName("save_payment_method") val storePaymentCard: Boolean? = null,
    @SerialName("payment_type") val paymentProcessor: String? = null,
    @SerialName("type") val payloadType: String? = null,
    @SerialName("custom_payload") val adyenCustomPayload: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adyenAuthorizationPayload)
        parcel.writeValue(useCredits)
        parcel.writeValue(storePaymentCard)
        parcel.writeString(paymentProcessor)
        parcel.writeString(payloadType)
        parcel.writeString(adyenCustomPayload)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationPayload> = object : Parcelable.Creator<AuthorizationPayload> {
            override fun createFromParcel(parcel: Parcel): AuthorizationPayload = AuthorizationPayload(
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<AuthorizationPayload?> = arrayOfNulls(size)
        }
    }
}
