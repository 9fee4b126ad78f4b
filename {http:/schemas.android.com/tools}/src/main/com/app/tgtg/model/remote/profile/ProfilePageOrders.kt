package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.order.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The orders card of the profile page: the latest completed order and the orders still to collect. */
@Serializable
data class ProfilePageOrders(
    @SerialName("latest_completed_order")
    val latestCompletedOrder: Order? = null,
    @SerialName("pending_orders")
    val pendingOrders: List<Order>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageOrders> = Creator()
    }

    class Creator : Parcelable.Creator<ProfilePageOrders> {
        override fun createFromParcel(parcel: Parcel): ProfilePageOrders {
            // Same order as writeToParcel: flag and order, then flag, size and each pending order.
            return ProfilePageOrders(
                if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Order.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ProfilePageOrders?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latestCompletedOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            latestCompletedOrder.writeToParcel(out, flags)
        }
        if (pendingOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pendingOrders.size)
            pendingOrders.forEach { it.writeToParcel(out, flags) }
        }
    }
}
