package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A label shown on an item card. id picks its colours (e.g. "X_ITEMS_LEFT", "DYNAMIC_PRICE");
 * shortText goes on the card, longText on the item page banner.
 */
@Serializable
data class ItemTagInfo(
    @SerialName("id") val id: String = "",
    @SerialName("short_text") val shortText: String? = null,
    @SerialName("long_text") val longText: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shortText)
        parcel.writeString(longText)
    }

    class Creator : Parcelable.Creator<ItemTagInfo> {
        override fun createFromParcel(parcel: Parcel): ItemTagInfo =
            ItemTagInfo(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ItemTagInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTagInfo> = Creator()
    }
}
