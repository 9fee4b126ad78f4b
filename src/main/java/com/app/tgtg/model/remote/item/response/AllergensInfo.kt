package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The allergens note of an item: a title, a text, and a link to the full list.
 */
@Serializable
data class AllergensInfo(
    @SerialName("title") val title: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("url") val url: String? = null,
    /** True when the checkout shows this note instead of the generic allergens text. */
    @SerialName("shown_on_checkout") val shownOnCheckout: Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeValue(shownOnCheckout)
    }

    class Creator : Parcelable.Creator<AllergensInfo> {
        override fun createFromParcel(parcel: Parcel): AllergensInfo =
            AllergensInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            )

        override fun newArray(size: Int): Array<AllergensInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllergensInfo> = Creator()
    }
}
