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
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estimatedDelivery)
        parcel.writeInt(productCount)
        parcel.writeTypedList(faqList)
    }

    class Creator : Parcelable.Creator<ManufacturerInformation> {
        override fun createFromParcel(parcel: Parcel): ManufacturerInformation = ManufacturerInformation(
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(ItemDetailsFaqItem.CREATOR),
        )

        override fun newArray(size: Int): Array<ManufacturerInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerInformation> = Creator()
    }
}
