package com.app.tgtg.model.remote.manufacturer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What only manufacturer items have: delivery estimate in days, how many products the box holds,
 * and the questions shown on the item page.
 */
@Serializable
data class ManufacturerInformation(
    @SerialName("estimated_delivery") val estimatedDelivery: String? = null,
    @SerialName("product_count") val productCount: Int = 0,
    @SerialName("faq_list") val faqList: List<ItemDetailsFaqItem>? = null,
    @SerialName("items_sold_today") val itemsSoldToday: Int? = null,
    /** How much of a surprise the parcel's contents are, 1 to 3. */
    @SerialName("item_surprise_level") val itemSurpriseLevel: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estimatedDelivery)
        parcel.writeInt(productCount)
        parcel.writeTypedList(faqList)
        parcel.writeValue(itemsSoldToday)
        parcel.writeValue(itemSurpriseLevel)
    }

    class Creator : Parcelable.Creator<ManufacturerInformation> {
        override fun createFromParcel(parcel: Parcel): ManufacturerInformation = ManufacturerInformation(
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(ItemDetailsFaqItem.CREATOR),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
        )

        override fun newArray(size: Int): Array<ManufacturerInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerInformation> = Creator()
    }
}
