/*
 * Holds an order id and an item name, both optional. They are parcelled as two strings in that
 * order and read back in the same order.
 */
package com.app.tgtg.model.remote.manufacturer.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An order the user can still rate, with the name of the item bought; either may be missing. */
@Serializable
data class ManufacturerRateableOrder(
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("item_name")
    val itemName: String? = null
) : Parcelable {

    /**
     * The creator reads orderId first, then itemName, so this order must stay.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(itemName)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android finds the creator through this static field, here an anonymous
         * Parcelable.Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerRateableOrder> = object : Parcelable.Creator<ManufacturerRateableOrder> {
            // Named arguments mirror the write order, and null strings come back as null.
            override fun createFromParcel(p: Parcel): ManufacturerRateableOrder =
                ManufacturerRateableOrder(orderId = p.readString(), itemName = p.readString())

            override fun newArray(size: Int): Array<ManufacturerRateableOrder?> = arrayOfNulls(size)
        }
    }
}
