package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName "PROMO" names this ElementMnuV2 subclass when it is serialized
 * polymorphically.
 */
@Serializable
@SerialName("PROMO")
data class PromoMnuV2(
    val text: String?,
    val image: String?,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoMnuV2> = Creator()
    }

    class Creator : Parcelable.Creator<PromoMnuV2> {
        override fun createFromParcel(parcel: Parcel): PromoMnuV2 {
            // Fields are read in the order writeToParcel writes them: text, image, then the
            // flagged elementType.
            return PromoMnuV2(
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else AdapterItemType.valueOf(readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<PromoMnuV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(text)
            writeString(image)
            elementType.let {
                // The int flag comes before the name so that null can be told apart from a present
                // value.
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
