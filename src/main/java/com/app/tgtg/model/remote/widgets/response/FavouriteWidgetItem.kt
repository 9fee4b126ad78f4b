/*
 * Parcelable widget item that writes its three fields in a fixed order and reads them back in that
 * same order through CREATOR.
 */
package com.app.tgtg.model.remote.widgets.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One favourite shown in the home-screen widget: its id, the name shown and how many are left. */
@Serializable
data class FavouriteWidgetItem(
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("items_available") val itemsAvailable: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is id, name, count; it must match createFromParcel's argument order, or the two
     * strings swap without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(displayName)
        out.writeInt(itemsAvailable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteWidgetItem> = object : Parcelable.Creator<FavouriteWidgetItem> {
            // Two readString calls then readInt, mirroring writeToParcel; null strings come back
            // as null.
            override fun createFromParcel(parcel: Parcel): FavouriteWidgetItem =
                FavouriteWidgetItem(parcel.readString(), parcel.readString(), parcel.readInt())

            override fun newArray(size: Int): Array<FavouriteWidgetItem?> = arrayOfNulls(size)
        }
    }
}
