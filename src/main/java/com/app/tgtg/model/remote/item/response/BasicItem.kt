package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import app.parcel.DiscoverItem
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.Serializable

/**
 * Base of every item the API lists. The JSON decodes polymorphically: the concrete class comes
 * from the payload's type, with Item as the fallback (see NetworkModule).
 */
@Serializable
abstract class BasicItem : DiscoverItem {
    abstract val information: BasicItemInformation
    abstract var store_: StoreInformation?
    abstract val displayName: String
    abstract val pickupLocation: PickupLocation?
    abstract var pickupInterval_: PickupInterval?
    abstract var itemsAvailable: Int
    abstract var distance: Double
    abstract var favorite: Boolean
    abstract var purchaseEnd: String?
    abstract var soldOutAt: String?
    abstract var sharingUrl: String?
    abstract var userPurchaseLimit: Int
    abstract var nextSalesWindowPurchaseStart: String?
    abstract var itemType: ItemType
    abstract var itemIsNew: Boolean
    abstract val itemTags: List<ItemTagInfo>?

    /** The item's store; an empty one when the payload had none. */
    val store: StoreInformation get() = store_ ?: StoreInformation()

    val pickupInterval: PickupInterval? get() = pickupInterval_

    /** Milliseconds left to collect the item; only flash-sale items count down, others give 0. */
    open val timeLeftToCollect: Long get() = 0L

    /** The time to collect the item had when listed, in milliseconds; 0 for items without a countdown. */
    open val timeToCollect: Long get() = 0L

    /** The logo shown on the item's card: the store's logo. */
    val logoPicture: com.app.tgtg.model.remote.item.Picture get() = store.logoPicture

    /** Where the item is picked up, on the map; (0, 0) without a pickup location. */
    val itemPosition: com.app.tgtg.map.GeoPoint
        get() = com.app.tgtg.map.GeoPoint(pickupLocation?.location?.latitude, pickupLocation?.location?.longitude)

    /**
     * Worked out from stock and sales window: stock left is AVAILABLE (FEW_LEFT up to
     * FEW_LEFT_LIMIT); none left is SOLD_OUT once sold out today, INACTIVE_TODAY with no pickup
     * window, else SALES_ENDED.
     */
    val itemState: ItemState
        get() = when {
            itemsAvailable > FEW_LEFT_LIMIT -> ItemState.AVAILABLE
            itemsAvailable > 0 -> ItemState.FEW_LEFT
            soldOutAt != null -> ItemState.SOLD_OUT
            pickupInterval_ == null -> ItemState.INACTIVE_TODAY
            else -> ItemState.SALES_ENDED
        }

    /**
     * True when the two items would be shown the same way.
     */
    /**
     * Writes the fields that the regular and flash-sale items parcel alike, in the order their
     * creators read them back.
     */
    protected fun writeItemFields(out: Parcel, flags: Int, inSalesWindow: Boolean?) {
        information.writeToParcel(out, flags)
        out.writeParcelable(store_, flags)
        out.writeString(displayName)
        out.writeParcelable(pickupLocation, flags)
        out.writeParcelable(pickupInterval_, flags)
        out.writeInt(itemsAvailable)
        out.writeDouble(distance)
        out.writeInt(if (favorite) 1 else 0)
        out.writeValue(inSalesWindow)
        out.writeString(purchaseEnd)
        out.writeString(soldOutAt)
        out.writeString(sharingUrl)
        out.writeInt(userPurchaseLimit)
        out.writeString(nextSalesWindowPurchaseStart)
        out.writeString(itemType.name)
        out.writeInt(if (itemIsNew) 1 else 0)
        out.writeTypedList(itemTags)
    }

    abstract override fun displayedParametersAreEqual(o: Any): Boolean

    fun changeFavorite(isFavorite: Boolean?) {
        favorite = isFavorite ?: !favorite
        favoriteChangedListener?.invoke(favorite)
    }

    /** Told the new state each time [changeFavorite] runs; not part of the payload. */
    @kotlinx.serialization.Transient
    private var favoriteChangedListener: ((Boolean) -> Unit)? = null

    fun setOnFavoriteChangedListener(listener: ((Boolean) -> Unit)?) {
        favoriteChangedListener = listener
    }

    /** The listener told of favourite changes (the same one [setOnFavoriteChangedListener] sets). */
    var onFavoriteChangedListener: ((Boolean) -> Unit)?
        @JvmName("getFavoriteChangedListener") get() = favoriteChangedListener
        @JvmName("assignOnFavoriteChangedListener") set(value) {
            favoriteChangedListener = value
        }

    /** The item type as analytics events carry it. */
    fun itemTypeForTrackingValue(): String = itemType.name

    companion object {
        /** Up to this many left, an item counts as FEW_LEFT. */
        const val FEW_LEFT_LIMIT = 5
    }
}
