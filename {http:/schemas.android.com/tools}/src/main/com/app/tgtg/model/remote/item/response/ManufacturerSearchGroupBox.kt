package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.TypeMnuV2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "BOX" is this subclass's serial name for polymorphic GroupMnuV2 decoding.
 */
@Serializable
@SerialName("BOX")
data class ManufacturerSearchGroupBox(
    @SerialName("type") override val groupType: TypeMnuV2,
    @SerialName("elements") override val elements: List<ElementMnuV2>,
    @SerialName("title") override val groupTitle: String?,
    @SerialName("subtitle") override val groupSubtitle: String?,
    @SerialName("background_color") val groupBackgroundColor: String?,
    @SerialName("border_color") val groupBorderColor: String?
) : GroupMnuV2() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerSearchGroupBox> = Creator()
    }

    class Creator : Parcelable.Creator<ManufacturerSearchGroupBox> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ManufacturerSearchGroupBox(
            groupType = TypeMnuV2.valueOf(parcel.readString()!!),
            elements = mutableListOf<ElementMnuV2?>().apply {
                // The count written first in writeToParcel says how many elements follow.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(ManufacturerSearchGroupBox::class.java.classLoader))
                }
            } as List<ElementMnuV2>,
            groupTitle = parcel.readString(),
            groupSubtitle = parcel.readString(),
            groupBackgroundColor = parcel.readString(),
            groupBorderColor = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ManufacturerSearchGroupBox>(size)
    }

    override fun describeContents() = 0

    /**
     * createFromParcel reads fields in exactly this order, so any reorder or new field must change
     * both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType.name)
        parcel.writeInt(elements.size)
        elements.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(groupTitle)
        parcel.writeString(groupSubtitle)
        parcel.writeString(groupBackgroundColor)
        parcel.writeString(groupBorderColor)
    }
}
