package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Set when the item's price changes with time: price is what it costs now, and
 * nextPriceChangeAt, when known, says when it changes again.
 */
@Serializable
data class DynamicPriceInfo(
    @SerialName("price") val price: Price? = null,
    @SerialName("next_price_change_at") val nextPriceChangeAt: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(price, flags)
        parcel.writeString(nextPriceChangeAt)
    }

    class Creator : Parcelable.Creator<DynamicPriceInfo> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): DynamicPriceInfo =
            DynamicPriceInfo(parcel.readParcelable(Price::class.java.classLoader), parcel.readString())

        override fun newArray(size: Int): Array<DynamicPriceInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicPriceInfo> = Creator()
    }
}
