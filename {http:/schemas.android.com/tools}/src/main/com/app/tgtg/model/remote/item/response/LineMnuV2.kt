package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "LINE")
data class LineMnuV2(
    val item: BaseItemMnuV2,
    @SerialName("type") override val elementType: AdapterItemType?
) : ElementMnuV2() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The item goes first; createFromParcel reads it before the presence flag, so both orders
        // must stay matched.
        item.writeToParcel(parcel, flags)
        // Presence flag precedes the optional enum name
        if (elementType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name, so renaming an AdapterItemType constant makes older parcels
            // fail in enumValueOf.
            parcel.writeString(elementType.name)
        }
    }

    class Creator : Parcelable.Creator<LineMnuV2> {
        override fun newArray(size: Int): Array<LineMnuV2?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): LineMnuV2 = LineMnuV2(
            BaseItemMnuV2.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else enumValueOf<AdapterItemType>(parcel.readString()!!)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineMnuV2> = Creator()
    }
}
