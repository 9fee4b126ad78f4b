/*
 * Compact order entry as the order list endpoints return it, which the order property turns into a
 * full Order. state, rated and overallRating are var, so an entry can be changed in place without
 * copying it.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * order builds a new Order on every read: a null orderId becomes an empty orderId, a null quantity
 * becomes 0 and rated maps to isRated, while every Order field not passed here, such as price,
 * pickup location or payment state, takes its Order default, so the result is partial. For example
 * an entry with quantity null and rated true gives an Order with quantity 0 and isRated true.
 */
@Serializable
data class OrderResult(
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("state") var state: com.app.tgtg.model.remote.order.OrderState? = null,
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("item_name") val itemName: String? = null,
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("store_branch") val storeBranch: String? = null,
    @SerialName("quantity") val quantity: Int? = null,
    @SerialName("pickup_interval") val pickupInterval: com.app.tgtg.model.remote.item.PickupInterval? = null,
    @SerialName("redeem_interval") val redeemInterval: com.app.tgtg.model.remote.item.PickupInterval? = null,
    @SerialName("time_of_purchase") val timeOfPurchase: String? = null,
    @SerialName("invitation_id") val invitationId: String? = null,
    @SerialName("is_rated") var rated: Boolean = false,
    @SerialName("overall_rating") var overallRating: Int? = null,
    @SerialName("can_be_rated") val canBeRated: Boolean = false,
    @SerialName("cancelled_or_refunded_at_utc") val cancelledOrRefundedAtUtc: String? = null,
    @SerialName("order_type") val orderType: OrderType = OrderType.MAGICBAG,
    @SerialName("total_price") val totalPrice: com.app.tgtg.model.remote.payment.Price = com.app.tgtg.model.remote.payment.Price(),
    @SerialName("additional_order_information") val additionalOrderInformation: AdditionalOrderInformation? = null,
) {
    /** The order this result describes, as the app shows and stores it. */
    val order: Order
        get() = Order(
            orderId = orderId.orEmpty(),
            state = state,
            itemId = itemId,
            itemName = itemName,
            storeId = storeId,
            storeName = storeName,
            storeBranch = storeBranch,
            quantity = quantity ?: 0,
            pickupInterval = pickupInterval,
            redeemInterval = redeemInterval,
            timeOfPurchase = timeOfPurchase,
            invitationId = invitationId,
            isRated = rated,
            canBeRated = canBeRated,
            overallRating = overallRating,
            cancelledOrRefundedAtUtc = cancelledOrRefundedAtUtc,
            orderType = orderType,
            totalPrice = totalPrice,
            additionalOrderInformation = additionalOrderInformation,
        )
}
