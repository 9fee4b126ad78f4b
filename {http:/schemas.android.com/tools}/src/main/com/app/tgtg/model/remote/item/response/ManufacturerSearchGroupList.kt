package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.TypeMnuV2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "LIST" selects this subclass when a GroupMnuV2 is decoded polymorphically.
 */
@Serializable
@SerialName("LIST")
data class ManufacturerSearchGroupList(
    @SerialName("type") override val groupType: TypeMnuV2,
    override val elements: List<ElementMnuV2>,
    @SerialName("title") override val groupTitle: String?,
    @SerialName("subtitle") override val groupSubtitle: String?,
) : GroupMnuV2() {

    /**
     * The write order must stay type, count, entries, title, subtitle, mirroring createFromParcel
     * below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType.name)
        parcel.writeInt(elements.size)
        elements.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(groupTitle)
        parcel.writeString(groupSubtitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerSearchGroupList> =
            object : Parcelable.Creator<ManufacturerSearchGroupList> {
                // Entries are taken as read from the parcel, null ones included.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): ManufacturerSearchGroupList {
                    // valueOf throws for a null or unknown name, since the type was stored as its
                    // enum name.
                    val type = TypeMnuV2.valueOf(parcel.readString()!!)
                    val size = parcel.readInt()
                    val elementList = ArrayList<ElementMnuV2?>(size)
                    (0 until size).forEach { _ ->
                        elementList.add(parcel.readParcelable<ElementMnuV2>(ManufacturerSearchGroupList::class.java.classLoader))
                    }
                    // Title and subtitle may be null. writeString and readString carry null
                    // through unchanged.
                    val title = parcel.readString()
                    val subtitle = parcel.readString()
                    return ManufacturerSearchGroupList(type, elementList as List<ElementMnuV2>, title, subtitle)
                }

                override fun newArray(size: Int): Array<ManufacturerSearchGroupList?> = arrayOfNulls(
                    size
                )
            }
    }
}
