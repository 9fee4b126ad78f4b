package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a payment provider returned for an authorization: payload is the provider's own JSON,
 * type names its kind, and storePaymentCard asks the backend to keep the card.
 */
@Serializable
data class AuthorizationPayload(
    @SerialName("save_payment_method") val storePaymentCard: Boolean? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("payload") val payload: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(storePaymentCard)
        parcel.writeString(type)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationPayload> = object : Parcelable.Creator<AuthorizationPayload> {
            override fun createFromParcel(parcel: Parcel): AuthorizationPayload = AuthorizationPayload(
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<AuthorizationPayload?> = arrayOfNulls(size)
        }
    }
}
