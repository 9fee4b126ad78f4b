package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mean of an item's ratings (1-5) over the last monthCount months, from ratingCount ratings.
 */
@Serializable
data class AverageOverallRating(
    @SerialName("average_overall_rating") val rating: Double = 0.0,
    @SerialName("rating_count") val ratingCount: Int = 0,
    @SerialName("month_count") val monthCount: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(rating)
        parcel.writeInt(ratingCount)
        parcel.writeInt(monthCount)
    }

    class Creator : Parcelable.Creator<AverageOverallRating> {
        override fun createFromParcel(parcel: Parcel): AverageOverallRating =
            AverageOverallRating(parcel.readDouble(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<AverageOverallRating?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AverageOverallRating> = Creator()
    }
}
