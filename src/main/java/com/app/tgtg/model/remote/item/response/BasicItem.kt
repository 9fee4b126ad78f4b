package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.Serializable

/**
 * Base of every item the API lists. The JSON decodes polymorphically: the concrete class comes
 * from the payload's type, with Item as the fallback (see NetworkModule).
 */
@Serializable
abstract class BasicItem {
    abstract var store_: StoreInformation?
    abstract val displayName: String
    abstract var pickupInterval_: PickupInterval?
    abstract var itemsAvailable: Int
    abstract var distance: Double
    abstract var favorite: Boolean
    abstract var purchaseEnd: String?
    abstract var soldOutAt: String?
    abstract var sharingUrl: String?
    abstract var userPurchaseLimit: Int
    abstract var nextSalesWindowPurchaseStart: String?
    abstract var itemIsNew: Boolean

    val store: StoreInformation? get() = store_

    val pickupInterval: PickupInterval? get() = pickupInterval_

    /**
     * True when the two items would be shown the same way.
     */
    abstract fun displayedParametersAreEqual(o: Any): Boolean

    fun changeFavorite(isFavorite: Boolean?) {
        favorite = isFavorite ?: !favorite
    }
}
