/*
 * Holds one order as decoded from the order JSON and lets it be written to a Parcel. Parceling
 * goes through JSON: writeToParcel encodes the object with PARCEL_JSON and then writes needsSync
 * on its own, because needsSync is @Transient and never reaches the JSON; CREATOR reads the same
 * two values in the same order and restores needsSync with copy. The derived members turn raw
 * fields into display values: canCancel and timeLeftToCollect parse ISO instants and fall back to
 * false and 0 when a value is missing or cannot be parsed. orderId is the only field without a
 * default, so JSON lacking order_id fails to decode.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * One bought offer as the order endpoints return it and as the "orders" table keeps it. The
 * parameter order is the one OrderCursorLoader builds it with. needsSync is local only: it marks
 * an order changed on the device (e.g. redeemed offline) that the server has not seen yet.
 */
@Serializable
data class Order(
    @SerialName("cancel_until") val cancelUntil: String? = null,
    @SerialName("confirmation_email") val confirmationEmail: String? = null,
    @SerialName("food_handling_instruction") val foodHandlingInstruction: String? = null,
    @SerialName("buffet_handling_instruction") val buffetHandlingInstruction: String? = null,
    @SerialName("can_user_supply_packaging") val canUserSupplyPackaging: Boolean = false,
    @SerialName("packaging_option") val packagingOption: PackagingOptions? = null,
    @SerialName("is_rated") var isRated: Boolean = false,
    @SerialName("can_be_rated") val canBeRated: Boolean = false,
    @SerialName("item_collection_info") val itemCollectionInfo: String? = null,
    @SerialName("item_cover_image") val itemCover: Picture? = null,
    @SerialName("item_logo") val itemLogo: Picture? = null,
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("item_name") val itemName: String? = null,
    @SerialName("pickup_interval") val pickupInterval: PickupInterval? = null,
    @SerialName("pickup_location") val pickupLocation: StoreLocation? = null,
    @SerialName("store_time_zone") val storeTimeZone: String? = null,
    @SerialName("price_including_taxes") val price: Price? = null,
    @SerialName("total_price") val totalPrice: Price = Price(),
    @SerialName("quantity") val quantity: Int = 0,
    @SerialName("overall_rating") val overallRating: Int? = null,
    @SerialName("order_id") val orderId: String,
    @SerialName("redeem_interval") val redeemInterval: PickupInterval? = null,
    @SerialName("state") val state: OrderState? = null,
    @SerialName("store_branch") val storeBranch: String? = null,
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("store_logo") val storeLogo: Picture? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("time_of_purchase") val timeOfPurchase: String? = null,
    @SerialName("is_buffet") val isBuffet: Boolean = false,
    @SerialName("can_show_best_before_explainer") val canShowBestBeforeExplainer: Boolean = false,
    @SerialName("order_type") val orderType: OrderType = OrderType.MAGICBAG,
    @SerialName("pickup_window_changed") val pickupWindowChanged: Boolean = false,
    @SerialName("additional_order_information") val additionalOrderInformation: AdditionalOrderInformation? = null,
    @SerialName("payment_method_display_name") val paymentMethodDisplayName: String? = null,
    @SerialName("cancelled_or_refunded_at_utc") val cancelledOrRefundedAtUtc: String? = null,
    @SerialName("support_request_created_at_utc") val supportReqCreatedAtUtc: String? = null,
    @SerialName("expected_bank_processing_days") val expectedBankDays: Int = 0,
    @SerialName("payment_state") val paymentState: PaymentState? = null,
    @SerialName("cancelling_entity") val cancellingEntity: CancellingEntity? = null,
    @SerialName("is_support_available") val isSupportAvailable: Boolean = false,
    @SerialName("is_excluded_from_expense_rating") val isExcludedFromExpenseRating: Boolean = false,
    @Transient val needsSync: Boolean? = null,
    @SerialName("has_collection_time_changed") val hasCollectionTimeChanged: Boolean = false,
    @SerialName("has_collection_state_changed") val hasCollectionStateChanged: Boolean = false,
    @SerialName("has_dynamic_price") val hasDynamicPrice: Boolean? = null,
    @SerialName("invitation_id") val invitationId: String? = null,
    @SerialName("redeeming_user_id") val redeemingUserId: String? = null,
) : Parcelable {

    /** True while the cancel deadline ([cancelUntil], an ISO instant) has not passed. */
    fun canCancel(): Boolean =
        cancelUntil != null && runCatching { java.time.Instant.parse(cancelUntil).isAfter(java.time.Instant.now()) }.getOrDefault(false)

    /** "Store - Branch", or the store name alone when there is no branch. */
    val storeNameAndBranch: String?
        get() = when {
            // A null or blank store name yields the branch as it is, which may itself be null or
            // blank; storeName null with storeBranch "North" gives "North".
            storeName.isNullOrBlank() -> storeBranch
            // Reached only with a non-blank storeName, so a missing branch gives the name alone;
            // storeName "Cafe" with storeBranch "North" falls through to "Cafe - North".
            storeBranch.isNullOrBlank() -> storeName
            else -> "$storeName - $storeBranch"
        }

    /** A flash-sale order. */
    val isSeltaRia: Boolean get() = orderType == OrderType.FLASH_SALES

    /** Milliseconds until the pickup window closes; 0 once closed or without a window. */
    val timeLeftToCollect: Long
        get() = pickupInterval?.intervalEnd
            ?.let { runCatching { java.time.Instant.parse(it).toEpochMilli() - System.currentTimeMillis() }.getOrNull() }
            ?.coerceAtLeast(0L) ?: 0L

    /** The item type name analytics use for this order's kind. */
    fun orderTypeMappedToItemTypeForTracking(): String = when (orderType) {
        // The when lists every OrderType constant with no else branch, so a new constant stops
        // this from compiling until it is mapped; MAGICBAG is the only one whose text differs from
        // its constant name.
        OrderType.MAGICBAG -> "MAGIC_BAG"
        OrderType.MANUFACTURER -> "MANUFACTURER"
        OrderType.CHARITY -> "CHARITY"
        OrderType.FLASH_SALES -> "FLASH_SALES"
        OrderType.UNKNOWN -> "UNKNOWN"
    }

    // No file descriptors are written into the parcel, so the content flags are 0.
    override fun describeContents(): Int = 0

    /** Written as its JSON plus the local needsSync flag, read back by [CREATOR]. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields still equal to their defaults may be left out of this JSON, which is harmless
        // because decoding restores the same defaults; anything the JSON cannot hold must travel
        // as a separate parcel value, as needsSync does.
        parcel.writeString(PARCEL_JSON.encodeToString(serializer(), this))
        // Written after the JSON string, so createFromParcel must read the string first;
        // writeValue keeps null distinct from false.
        parcel.writeValue(needsSync)
    }

    companion object {
        /**
         * ignoreUnknownKeys makes decoding skip JSON keys that Order does not declare instead of
         * throwing.
         */
        private val PARCEL_JSON = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // The non-null assertion throws when the parcel holds null at this position, so
                // the parcel must come from writeToParcel.
                val order = PARCEL_JSON.decodeFromString(serializer(), parcel.readString()!!)
                // Read with Boolean's class loader; a written null comes back as null, and copy
                // stores it unchanged as needsSync.
                val needsSync = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                return order.copy(needsSync = needsSync)
            }

            // Array allocation Parcel uses for arrays of orders; every slot starts null.
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
