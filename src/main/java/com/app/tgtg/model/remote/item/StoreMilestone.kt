/*
 * Holds a milestone's type and value as strings from JSON and parcels them. StoreInformation
 * writes its milestone list with writeTypedList and reads it back through this CREATOR.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A store's milestone: its [type] (MEALS_SAVED, MONTHS_ON_PLATFORM) and the number reached, as text. */
@Serializable
data class StoreMilestone(
    @SerialName("type") val type: String? = null,
    @SerialName("value") val value: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    class Creator : Parcelable.Creator<StoreMilestone> {
        /**
         * Reads type and then value, matching writeToParcel. StoreInformation's
         * createTypedArrayList calls this once for each milestone.
         */
        override fun createFromParcel(parcel: Parcel): StoreMilestone = StoreMilestone(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<StoreMilestone?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreMilestone> = Creator()
    }
}
