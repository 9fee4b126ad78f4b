package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoAvailabilityElement(
    val noAvailabilityTitle: String?,
    val noAvailabilitySubtitle: String?,
    val groupBackgroundColor: String?,
    val groupBorderColor: String?,
    @SerialName("type")
    override val elementType: AdapterItemType,
) :
    ElementMnuV2(), Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them. The type is rebuilt from its
     * enum name, so a missing or unknown name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        AdapterItemType.valueOf(parcel.readString()!!),

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noAvailabilityTitle)
        parcel.writeString(noAvailabilitySubtitle)
        parcel.writeString(groupBackgroundColor)
        parcel.writeString(groupBorderColor)
        // The type is stored by name, not ordinal, so reordering AdapterItemType constants keeps
        // existing parcels readable.
        parcel.writeString(elementType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoAvailabilityElement> {
        override fun createFromParcel(parcel: Parcel): NoAvailabilityElement {
            return NoAvailabilityElement(parcel)
        }

        override fun newArray(size: Int): Array<NoAvailabilityElement?> {
            return arrayOfNulls(size)
        }
    }
}
