package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SUPER_ITEM")
data class SuperItemMnuV2(
    val item: BaseItemMnuV2,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperItemMnuV2> = Creator()
    }

    class Creator : Parcelable.Creator<SuperItemMnuV2> {
        override fun createFromParcel(parcel: Parcel): SuperItemMnuV2 {
            return SuperItemMnuV2(
                BaseItemMnuV2.CREATOR.createFromParcel(parcel),
                parcel.run { if (readInt() == 0) null else AdapterItemType.valueOf(readString()!!) })
        }

        override fun newArray(size: Int): Array<SuperItemMnuV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The item is written inline rather than as a nested Parcelable, matching the read
            // through BaseItemMnuV2.CREATOR.
            item.writeToParcel(this, flags)
            elementType.let {
                // 0 marks a null elementType. 1 is followed by the constant's name.
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
