package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickupCountry(
    @SerialName("iso_code") val isoCode: String? = null,
    @SerialName("name") val name: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isoCode)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<PickupCountry> {
        override fun createFromParcel(parcel: Parcel): PickupCountry = PickupCountry(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PickupCountry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupCountry> = Creator()
    }
}
