package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocation(
    @SerialName("address") val address: Address? = null,
    @SerialName("information") val information: String? = null,
    @SerialName("location") val latLngInfo: LatLngInfo? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeString(information)
        parcel.writeParcelable(latLngInfo, flags)
    }

    class Creator : Parcelable.Creator<StoreLocation> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): StoreLocation = StoreLocation(
            parcel.readParcelable(Address::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(LatLngInfo::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<StoreLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocation> = Creator()
    }
}
