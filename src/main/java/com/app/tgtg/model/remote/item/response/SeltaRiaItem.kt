/*
 * Models a flash-sale item, decoded from JSON whose type is FLASH_SALES. It carries the fields
 * BasicItem declares plus inSalesWindow. It adds a countdown taken from the pickup interval: its
 * bounds are parsed as ISO instants into epoch milliseconds. Text that does not parse turns the
 * countdown into 0 instead of throwing. Parceling writes only the shared BasicItem layout, and
 * Creator reads it back in the same order.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * A flash-sale item: a store item sold in a short sales window, listed in its own bucket and
 * opened in its own screen.
 */
@Serializable
@SerialName("FLASH_SALES")
data class SeltaRiaItem(
    @SerialName("item")
    override val information: ItemInformation = ItemInformation(),
    @SerialName("store")
    override var store_: StoreInformation? = null,
    @SerialName("display_name")
    override val displayName: String = "",
    @SerialName("pickup_location")
    override val pickupLocation: PickupLocation? = null,
    @SerialName("pickup_interval")
    override var pickupInterval_: PickupInterval? = null,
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
    override var itemType: ItemType = ItemType.FLASH_SALES,
    @SerialName("new_item")
    override var itemIsNew: Boolean = false,
    @SerialName("item_tags")
    override val itemTags: List<ItemTagInfo>? = null,
) : BasicItem() {

    // Compares only the fields that change how the item is shown.
    override fun displayedParametersAreEqual(o: Any): Boolean {
        // Same instance: equal at once.
        if (this === o) return true
        // Uses the same checks as Item, so either class can be compared with the other.
        // inSalesWindow and the pickup interval are ignored, so a changed countdown alone does not
        // count as a display change.
        return o is BasicItem &&
            o.information.itemId == information.itemId &&
            o.distance.compareTo(distance) == 0 &&
            itemsAvailable == o.itemsAvailable &&
            favorite == o.favorite &&
            soldOutAt == o.soldOutAt &&
            displayName == o.displayName
    }

    /** Milliseconds from now until the pickup window ends; 0 without an end. */
    override val timeLeftToCollect: Long
        get() = pickupInterval?.intervalEnd?.let(::epochMillis)?.minus(System.currentTimeMillis()) ?: 0L

    /** Length of the whole pickup window in milliseconds, the time to collect the item had when listed; 0 without both bounds. */
    override val timeToCollect: Long
        get() {
            // A missing interval, missing start or unparseable start returns 0 at once.
            val start = pickupInterval?.intervalStart?.let(::epochMillis) ?: return 0L
            // The end gets the same fallback. With only one bound, the result is 0, not a partial
            // length.
            val end = pickupInterval?.intervalEnd?.let(::epochMillis) ?: return 0L
            // A start of 12:00:00Z and an end of 12:30:00Z give 1,800,000 ms. An end before the
            // start gives a negative length.
            return end - start
        }

    /**
     * Returns null instead of throwing when Instant.parse rejects the text, for example a time
     * with no offset.
     */
    private fun epochMillis(isoDate: String): Long? =
        runCatching { Instant.parse(isoDate).toEpochMilli() }.getOrNull()

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * The layout is only the shared fields; nothing follows itemTags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Puts this item's inSalesWindow into its slot in the shared layout.
        writeItemFields(out, flags, inSalesWindow)
    }

    /**
     * Rebuilds a flash-sale item by reading the values in the order writeItemFields wrote them.
     */
    class Creator : Parcelable.Creator<SeltaRiaItem> {
        /**
         * Silences the warnings for readParcelable and readValue with a class loader, which newer
         * Android versions deprecate.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): SeltaRiaItem {
            // The app's class loader, needed to find nested parcelable classes.
            val loader = SeltaRiaItem::class.java.classLoader
            // Arguments mirror writeItemFields. itemType is read from the parcel rather than reset
            // to FLASH_SALES. An unknown name makes valueOf throw.
            return SeltaRiaItem(
                information = ItemInformation.CREATOR.createFromParcel(parcel),
                store_ = parcel.readParcelable(loader),
                displayName = parcel.readString()!!,
                pickupLocation = parcel.readParcelable(loader),
                pickupInterval_ = parcel.readParcelable(loader),
                itemsAvailable = parcel.readInt(),
                distance = parcel.readDouble(),
                favorite = parcel.readInt() != 0,
                inSalesWindow = parcel.readValue(loader) as Boolean?,
                purchaseEnd = parcel.readString(),
                soldOutAt = parcel.readString(),
                sharingUrl = parcel.readString(),
                userPurchaseLimit = parcel.readInt(),
                nextSalesWindowPurchaseStart = parcel.readString(),
                itemType = ItemType.valueOf(parcel.readString()!!),
                itemIsNew = parcel.readInt() != 0,
                itemTags = parcel.createTypedArrayList(ItemTagInfo.CREATOR),
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SeltaRiaItem?> = arrayOfNulls(size)
    }

    /**
     * Android finds the creator through the static CREATOR field.
     */
    companion object {
        /**
         * Exposes CREATOR as a plain static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SeltaRiaItem> = Creator()
    }
}
