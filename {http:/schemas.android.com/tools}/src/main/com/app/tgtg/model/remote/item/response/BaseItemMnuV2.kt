package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.manufacturer.ManufacturerItemProperties
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseItemMnuV2(
    @SerialName("item_id") val itemId: String,
    @SerialName("item_type") val itemType: ItemType,
    @SerialName("name") val itemName: String?,
    @SerialName("item_price") val itemPrice: Price?,
    @SerialName("item_value") val itemValue: Price?,
    @SerialName("available_stock") val availableStock: Int,
    @SerialName("cover_picture") val coverPicture: Picture?,
    @SerialName("manufacturer_properties") val manufacturerItemProperties: ManufacturerItemProperties,
    @SerialName("tags") val tags: List<ItemTagInfo>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match Creator.createFromParcel read for read; adding, removing or
     * reordering one field shifts every later read.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.apply {
            writeString(itemId)
            // Stored by enum name, so renaming an ItemType constant makes valueOf throw
            // IllegalArgumentException when reading a parcel written earlier.
            writeString(itemType.name)
            writeString(itemName)

            if (itemPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                itemPrice?.writeToParcel(parcel, flags)
            }

            if (itemValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                itemValue?.writeToParcel(parcel, flags)
            }

            writeInt(availableStock)

            if (coverPicture == null) {
                writeInt(0)
            } else {
                writeInt(1)
                coverPicture?.writeToParcel(parcel, flags)
            }

            // Written with no presence flag because the property is non-null, and the reader
            // expects none.
            manufacturerItemProperties.writeToParcel(parcel, flags)

            // Null and empty stay distinct: null writes only 0, and an empty list writes 1 then
            // size 0.
            if (tags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tags!!.size)
                tags!!.forEach { baseTag ->
                    baseTag.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseItemMnuV2> = Creator()
    }

    class Creator : Parcelable.Creator<BaseItemMnuV2> {
        override fun createFromParcel(parcel: Parcel): BaseItemMnuV2 {
            // writeToParcel writes the non-null itemId first, so this assertion holds for parcels
            // it produced.
            val itemId = parcel.readString()!!
            val itemType = ItemType.valueOf(parcel.readString()!!)
            val itemName = parcel.readString()
            // Nullable parcelables are preceded by a 0/1 presence flag
            val itemPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
            val itemValue = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
            val availableStock = parcel.readInt()
            val coverPicture = if (parcel.readInt() == 0) null else Picture.CREATOR.createFromParcel(parcel)
            val manufacturerItemProperties = ManufacturerItemProperties.CREATOR.createFromParcel(parcel)
            var tags: ArrayList<ItemTagInfo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tags = ArrayList(size)
                repeat(size) {
                    tags!!.add(ItemTagInfo.CREATOR.createFromParcel(parcel))
                }
            }

            return BaseItemMnuV2(itemId, itemType, itemName, itemPrice, itemValue, availableStock, coverPicture, manufacturerItemProperties, tags)
        }

        override fun newArray(size: Int): Array<BaseItemMnuV2?> = arrayOfNulls(size)
    }
}
