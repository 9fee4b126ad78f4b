package com.app.tgtg.model.remote.manufacturer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The manufacturer details of an item in the manufacturer menu: delivery estimate in days and how
 * many products the box holds.
 */
@Serializable
data class ManufacturerItemProperties(
    @SerialName("estimated_delivery") val estimatedDelivery: String? = null,
    @SerialName("product_count") val productCount: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estimatedDelivery)
        parcel.writeInt(productCount)
    }

    class Creator : Parcelable.Creator<ManufacturerItemProperties> {
        override fun createFromParcel(parcel: Parcel): ManufacturerItemProperties =
            ManufacturerItemProperties(parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<ManufacturerItemProperties?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerItemProperties> = Creator()
    }
}
