package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListHeaderElement(
    val groupTitle: String?,
    val groupSubtitle: String?,
    @SerialName("type") override val elementType: AdapterItemType
) : ElementMnuV2() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable titles need no flag: writeString accepts null and readString returns it.
        parcel.writeString(groupTitle)
        parcel.writeString(groupSubtitle)
        // Written without a presence flag because elementType is non-null; the reader's !! relies
        // on this, and an unknown name throws in enumValueOf.
        parcel.writeString(elementType.name)
    }

    class Creator : Parcelable.Creator<ListHeaderElement> {
        override fun newArray(size: Int): Array<ListHeaderElement?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): ListHeaderElement = ListHeaderElement(
            parcel.readString(),
            parcel.readString(),
            enumValueOf(parcel.readString()!!),
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListHeaderElement> = Creator()
    }
}
