package com.app.tgtg.model.remote.voucher

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.voucher.response.VoucherType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A voucher on the user's account: pays for items up to [maxItemPrice], [itemsLeft] more times. */
@Serializable
data class Voucher(
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("short_description") val shortDescription: String? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("max_item_price") val maxItemPrice: Price? = null,
    @SerialName("items_left") val itemsLeft: Int? = null,
    @SerialName("quantity_redeemed") val quantityRedeemed: Int? = null,
    @SerialName("state") val state: VoucherState? = null,
    @SerialName("type") val type: VoucherType? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_to") val validTo: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written as its JSON, read back by [CREATOR]. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PARCEL_JSON.encodeToString(serializer(), this))
    }

    companion object {
        private val PARCEL_JSON = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            override fun createFromParcel(parcel: Parcel): Voucher = PARCEL_JSON.decodeFromString(serializer(), parcel.readString()!!)

            override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
        }
    }
}
