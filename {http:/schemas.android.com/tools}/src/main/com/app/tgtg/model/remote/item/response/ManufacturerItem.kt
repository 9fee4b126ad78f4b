package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.ManufacturerItemInformation
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This name is the type discriminator value used when the item is decoded polymorphically.
 */
@Serializable
@SerialName("MANUFACTURER")
data class ManufacturerItem(
    @SerialName("item")
    override val information: ManufacturerItemInformation,
    @SerialName("store")
    override var store_: StoreInformation? = StoreInformation(),
    @SerialName("display_name")
    override val displayName: String = "",
    @SerialName("pickup_location")
    override val pickupLocation: PickupLocation = PickupLocation(),
    @SerialName("pickup_interval")
    override var pickupInterval_: PickupInterval?,
    @SerialName("items_available")
    override var itemsAvailable: Int = 0,
    @SerialName("distance")
    override var distance: Double = 0.0,
    @SerialName("favorite")
    override var favorite: Boolean = false,
    @SerialName("in_sales_window")
    var inSalesWindow: Boolean? = null,
    @SerialName("purchase_end")
    override var purchaseEnd: String? = null,
    @SerialName("sold_out_at")
    override var soldOutAt: String? = null,
    @SerialName("sharing_url")
    override var sharingUrl: String? = null,
    @SerialName("user_purchase_limit")
    override var userPurchaseLimit: Int = 0,
    @SerialName("next_sales_window_purchase_start")
    override var nextSalesWindowPurchaseStart: String? = null,
    @SerialName("item_type")
    override var itemType: ItemType = ItemType.MANUFACTURER,
    @SerialName("new_item")
    override var itemIsNew: Boolean = false,
    @SerialName("item_tags")
    override val itemTags: List<ItemTagInfo>? = null,
) : BasicItem() {
    // Compares only the fields that change how the item is shown.
    override fun displayedParametersAreEqual(o: Any): Boolean {
        if (this === o) return true
        // Any Item is accepted, not only ManufacturerItem. Double.compareTo treats NaN as equal to
        // itself and 0.0 as different from -0.0, unlike ==.
        return o is Item &&
            o.distance.compareTo(distance) == 0 &&
            itemsAvailable == o.itemsAvailable &&
            soldOutAt == o.soldOutAt &&
            displayName == o.displayName
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly. Each nullable value is preceded by an
     * int flag: 1 when present, 0 when null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        information.writeToParcel(out, flags)
        store_?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(displayName)
        pickupLocation.writeToParcel(out, flags)
        pickupInterval_?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeInt(itemsAvailable)
        out.writeDouble(distance)
        out.writeInt(if (favorite) 1 else 0)
        // This stores three states in up to two ints. Null writes 0, false writes 1 then 0, and
        // true writes 1 then 1.
        inSalesWindow?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        out.writeString(purchaseEnd)
        out.writeString(soldOutAt)
        out.writeString(sharingUrl)
        out.writeInt(userPurchaseLimit)
        out.writeString(nextSalesWindowPurchaseStart)
        // The enum is stored by constant name, so the reader's valueOf throws if the name matches
        // no ItemType constant.
        out.writeString(itemType.name)
        out.writeInt(if (itemIsNew) 1 else 0)
        // A list of two tags writes 1, then 2, then each tag in order. The reader uses the size to
        // know how many tags follow.
        itemTags?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<ManufacturerItem> {
        override fun createFromParcel(parcel: Parcel): ManufacturerItem = ManufacturerItem(
            information = ManufacturerItemInformation.CREATOR.createFromParcel(parcel),
            store_ = if (parcel.readInt() == 0) null else StoreInformation.CREATOR.createFromParcel(parcel),
            displayName = parcel.readString()!!,
            pickupLocation = PickupLocation.CREATOR.createFromParcel(parcel),
            pickupInterval_ = if (parcel.readInt() == 0) null else PickupInterval.CREATOR.createFromParcel(parcel),
            itemsAvailable = parcel.readInt(),
            distance = parcel.readDouble(),
            favorite = parcel.readInt() != 0,
            inSalesWindow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            purchaseEnd = parcel.readString(),
            soldOutAt = parcel.readString(),
            sharingUrl = parcel.readString(),
            userPurchaseLimit = parcel.readInt(),
            nextSalesWindowPurchaseStart = parcel.readString(),
            itemType = ItemType.valueOf(parcel.readString()!!),
            itemIsNew = parcel.readInt() != 0,
            itemTags = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<ItemTagInfo>(size)
                repeat(size) { list.add(ItemTagInfo.CREATOR.createFromParcel(parcel)) }
                list
            },
        )

        override fun newArray(size: Int): Array<ManufacturerItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerItem> = Creator()
    }
}
