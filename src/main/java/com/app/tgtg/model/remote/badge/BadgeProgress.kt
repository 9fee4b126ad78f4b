/*
 * Carries badge progress both as JSON and through an Android Parcel, where it travels as two ints.
 */
package com.app.tgtg.model.remote.badge

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How far the user is towards a badge: currentProgress out of maxProgress. */
@Serializable
data class BadgeProgress(
    @SerialName("current_progress")
    val currentProgress: Int = 0,
    @SerialName("max_progress")
    val maxProgress: Int = 0
) : Parcelable {

    /**
     * The fields are written in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentProgress)
        parcel.writeInt(maxProgress)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeProgress> = object : Parcelable.Creator<BadgeProgress> {
            // Named arguments are evaluated left to right, so currentProgress gets the first int.
            override fun createFromParcel(p: Parcel): BadgeProgress =
                BadgeProgress(currentProgress = p.readInt(), maxProgress = p.readInt())

            // A new Parcelable array starts out filled with nulls.
            override fun newArray(size: Int): Array<BadgeProgress?> = arrayOfNulls(size)
        }
    }
}
