package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An amount of money: minorUnits in the currency's smallest unit, decimals telling where the point
 * goes (minorUnits 1250 with decimals 2 is 12.50).
 */
@Serializable
data class Price(
    @SerialName("code") val code: String? = null,
    @SerialName("decimals") val decimals: Int = 2,
    @SerialName("minor_units") val minorUnits: Int = 0,
) : Parcelable {

    /** The ISO 4217 code of the currency, e.g. "EUR"; null when the price has none. */
    val currency: String?
        get() = code

    /** The amount in whole units (minorUnits 1250 with decimals 2 is 12.5). */
    val value: Double
        get() = minorUnits / Math.pow(10.0, decimals.toDouble())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(decimals)
        parcel.writeInt(minorUnits)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price =
            Price(parcel.readString(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
