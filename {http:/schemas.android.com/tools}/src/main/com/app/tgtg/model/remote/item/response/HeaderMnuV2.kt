package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("HEADER")
data class HeaderMnuV2(
    val text: String?,
    val subtext: String?,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderMnuV2> =
            object : Parcelable.Creator<HeaderMnuV2> {
                override fun createFromParcel(source: Parcel): HeaderMnuV2 = HeaderMnuV2(source)
                override fun newArray(size: Int): Array<HeaderMnuV2?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        text = parcel.readString(),
        subtext = parcel.readString(),
        elementType =
            if (parcel.readInt() == 0) null else AdapterItemType.valueOf(parcel.readString()!!),
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(text)
        dest.writeString(subtext)
        if (elementType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.elementType.name)
        }
    }
}
