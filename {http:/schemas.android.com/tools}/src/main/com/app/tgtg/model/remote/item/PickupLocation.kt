package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where an item is collected: an address and its coordinates.
 */
@Serializable
data class PickupLocation(
    @SerialName("address") val address: Address? = null,
    @SerialName("location") val location: LatLngInfo? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(location, flags)
    }

    class Creator : Parcelable.Creator<PickupLocation> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): PickupLocation = PickupLocation(
            parcel.readParcelable(Address::class.java.classLoader),
            parcel.readParcelable(LatLngInfo::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<PickupLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupLocation> = Creator()
    }
}
