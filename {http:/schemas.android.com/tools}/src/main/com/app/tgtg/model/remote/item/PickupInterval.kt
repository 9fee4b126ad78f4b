package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pickup window as ISO-8601 instants (e.g. "2024-05-01T16:00:00Z").
 */
@Serializable
data class PickupInterval(
    @SerialName("interval_start") val intervalStart: String? = null,
    @SerialName("interval_end") val intervalEnd: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(intervalStart)
        parcel.writeString(intervalEnd)
    }

    class Creator : Parcelable.Creator<PickupInterval> {
        override fun createFromParcel(parcel: Parcel): PickupInterval =
            PickupInterval(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PickupInterval?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupInterval> = Creator()
    }
}
