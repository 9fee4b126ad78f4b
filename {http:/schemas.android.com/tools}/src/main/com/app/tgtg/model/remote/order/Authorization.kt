package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Authorization(
    @SerialName("authorization_payload") val authorizationPayload: AuthorizationPayload,
    @SerialName("payment_provider") val paymentProvider: String,
    @SerialName("return_url") val returnUrl: String? = null,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null paymentProvider throws.
     */
    constructor(parcel: Parcel) : this(
        AuthorizationPayload.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The payload is written inline with no class name, so the constructor must read it back
        // through its own CREATOR.
        authorizationPayload.writeToParcel(parcel, flags)
        parcel.writeString(paymentProvider)
        parcel.writeString(returnUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Authorization> {
        override fun createFromParcel(parcel: Parcel): Authorization {
            return Authorization(parcel)
        }

        override fun newArray(size: Int): Array<Authorization?> {
            return arrayOfNulls(size)
        }
    }
}
