package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.TypeMnuV2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "FILL" is the discriminator kotlinx.serialization uses to pick this subclass when decoding a
 * GroupMnuV2.
 */
@Serializable
@SerialName("FILL")
data class ManufacturerSearchGroupFill(
    @SerialName("type") override val groupType: TypeMnuV2,
    override val elements: List<ElementMnuV2>,
    @SerialName("title") override val groupTitle: String?,
    @SerialName("subtitle") override val groupSubtitle: String?,
) : GroupMnuV2() {

    /**
     * Fields are written in the same order createFromParcel reads them, so reordering either side
     * misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType.name)
        // The count goes first so the reader knows how many entries follow. An empty list writes
        // just 0.
        parcel.writeInt(elements.size)
        elements.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(groupTitle)
        parcel.writeString(groupSubtitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerSearchGroupFill> =
            object : Parcelable.Creator<ManufacturerSearchGroupFill> {
                // Entries are taken as read from the parcel, null ones included.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): ManufacturerSearchGroupFill {
                    // The type is stored by enum name, so a null or unrecognised name throws here.
                    val type = TypeMnuV2.valueOf(parcel.readString()!!)
                    val size = parcel.readInt()
                    val elementList = ArrayList<ElementMnuV2?>(size)
                    (0 until size).forEach { _ ->
                        elementList.add(parcel.readParcelable<ElementMnuV2>(ManufacturerSearchGroupFill::class.java.classLoader))
                    }
                    val title = parcel.readString()
                    val subtitle = parcel.readString()
                    return ManufacturerSearchGroupFill(type, elementList as List<ElementMnuV2>, title, subtitle)                }

                override fun newArray(size: Int): Array<ManufacturerSearchGroupFill?> = arrayOfNulls(size)
            }
    }
}
