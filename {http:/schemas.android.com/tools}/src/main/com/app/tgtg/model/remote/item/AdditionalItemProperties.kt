package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Extra details some items carry ("additional_item_properties" in the JSON), such as a document
 * the store attached to the item.
 */
@Serializable
data class AdditionalItemProperties(
    @SerialName("attachment_url") val attachmentUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachmentUrl)
    }

    class Creator : Parcelable.Creator<AdditionalItemProperties> {
        override fun createFromParcel(parcel: Parcel): AdditionalItemProperties =
            AdditionalItemProperties(parcel.readString())

        override fun newArray(size: Int): Array<AdditionalItemProperties?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalItemProperties> = Creator()
    }
}
