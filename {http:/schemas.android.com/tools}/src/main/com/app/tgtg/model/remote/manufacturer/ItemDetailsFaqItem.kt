package com.app.tgtg.model.remote.manufacturer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One question on a manufacturer item's page, opening linkUrl when tapped; eventId names it in
 * tracking.
 */
@Serializable
data class ItemDetailsFaqItem(
    @SerialName("question") val question: String? = null,
    @SerialName("link_url") val linkUrl: String? = null,
    @SerialName("event_id") val eventId: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(linkUrl)
        parcel.writeString(eventId)
    }

    class Creator : Parcelable.Creator<ItemDetailsFaqItem> {
        override fun createFromParcel(parcel: Parcel): ItemDetailsFaqItem =
            ItemDetailsFaqItem(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ItemDetailsFaqItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetailsFaqItem> = Creator()
    }
}
