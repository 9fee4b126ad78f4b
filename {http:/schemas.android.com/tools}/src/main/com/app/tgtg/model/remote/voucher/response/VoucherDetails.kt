package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.VoucherState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One voucher as its details page shows it: the [Voucher][com.app.tgtg.model.remote.voucher.Voucher]
 * fields plus the store filter ([filterType], valid in [countryId] only) and the terms link.
 */
@Serializable
data class VoucherDetails(
    @SerialName("id") val id: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("short_description") val shortDescription: String? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("max_item_price") val maxItemPrice: com.app.tgtg.model.remote.payment.Price? = null,
    @SerialName("items_left") val itemsLeft: Int? = null,
    @SerialName("quantity_redeemed") val quantityRedeemed: Int? = null,
    @SerialName("state") val state: VoucherState? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_to") val validTo: String? = null,
    @SerialName("filter_type") val filterType: FilterType = FilterType.NONE,
    @SerialName("country_id") val countryId: String? = null,
    @SerialName("terms_link") val termsLink: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written as its JSON, read back by [CREATOR]. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PARCEL_JSON.encodeToString(serializer(), this))
    }

    companion object {
        private val PARCEL_JSON = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR: Parcelable.Creator<VoucherDetails> = object : Parcelable.Creator<VoucherDetails> {
            override fun createFromParcel(parcel: Parcel): VoucherDetails = PARCEL_JSON.decodeFromString(serializer(), parcel.readString()!!)

            override fun newArray(size: Int): Array<VoucherDetails?> = arrayOfNulls(size)
        }
    }
}
