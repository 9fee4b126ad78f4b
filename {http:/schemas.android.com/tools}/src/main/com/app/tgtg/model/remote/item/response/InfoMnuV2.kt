package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MANUFACTURER_STORY_CARD")
data class InfoMnuV2(
    val text: String?,
    val image: String?,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoMnuV2> =
            object : Parcelable.Creator<InfoMnuV2> {
                override fun createFromParcel(source: Parcel): InfoMnuV2 = InfoMnuV2(source)
                override fun newArray(size: Int): Array<InfoMnuV2?> = arrayOfNulls(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        text = parcel.readString(),
        image = parcel.readString(),
        elementType =
            if (parcel.readInt() == 0) null else AdapterItemType.valueOf(parcel.readString()!!),
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(text)
        dest.writeString(image)
        if (elementType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.elementType.name)
        }
    }
}
