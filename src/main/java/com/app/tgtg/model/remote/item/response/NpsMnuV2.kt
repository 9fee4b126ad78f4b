/*
 * Carries the orders to rate and an optional element type under the serial type tag "NPS", and
 * packs them into an Android Parcel. writeToParcel writes the order count, then each order, then a
 * 0/1 presence flag and the type name. The Parcel constructor reads them in exactly that order, so
 * the two must stay in step.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("NPS")
@Serializable
data class NpsMnuV2(
    @SerialName("orders_to_rate")
    val ordersToRate: List<ManufacturerRateableOrder>,
    @SerialName("type")
    override val elementType: AdapterItemType?,
) : ElementMnuV2(), Parcelable {
    constructor(parcel: Parcel) : this(
        ordersToRate = run {
            // Orders are written as a count followed by each order's parcel data
            val size = parcel.readInt()
            val list = ArrayList<ManufacturerRateableOrder>(size)
            var i = 0
            // Reads exactly size orders: a count of 2 reads two orders in turn, and a count of 0
            // gives an empty list.
            while (i != size) {
                list.add(ManufacturerRateableOrder.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        elementType = if (parcel.readInt() == 0) null else AdapterItemType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ordersToRate.size)
        for (order in ordersToRate) {
            order.writeToParcel(parcel, flags)
        }
        // Copying the value to a local lets the null check smart-cast it before type.name is read.
        val type = elementType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NpsMnuV2> {
        override fun createFromParcel(parcel: Parcel): NpsMnuV2 {
            return NpsMnuV2(parcel)
        }

        override fun newArray(size: Int): Array<NpsMnuV2?> {
            return arrayOfNulls(size)
        }
    }
}
