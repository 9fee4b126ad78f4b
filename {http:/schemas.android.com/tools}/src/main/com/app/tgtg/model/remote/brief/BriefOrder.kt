package com.app.tgtg.model.remote.brief

import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short form of an order kept in the "brieforder" table: enough to list past orders in
 * contact-us and to tell what changed ([changeState]) since the user last looked.
 */
@Serializable
data class BriefOrder(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("order_id") val orderId: String,
    @SerialName("order_state") val orderState: OrderState? = null,
    @SerialName("order_type") val orderType: OrderType? = null,
    @SerialName("brief_rating_info") val briefRatingInfo: BriefRatingInfo? = null,
    @SerialName("brief_store_info") val briefStoreInfo: BriefStoreInfo? = null,
    @SerialName("brief_item_info") val briefItemInfo: BriefItemInfo? = null,
    @SerialName("brief_refund_or_cancel_info") val briefRefundOrCancelInfo: BriefRefundOrCancelInfo? = null,
    @SerialName("time_interval") val timeInterval: PickupInterval? = null,
    @SerialName("last_updated_at_utc") val lastUpdatedAtUtc: String? = null,
    @SerialName("time_of_purchase") val timeOfPurchase: String? = null,
    @SerialName("invitation_id") val invitationId: String? = null,
    @SerialName("change_state") val changeState: BriefOrderChangeState = BriefOrderChangeState.NO_CHANGE,
) {
    companion object {
        /** The brief form of a full order of this user, with nothing marked as changed. */
        @JvmStatic
        fun orderToBriefOrder(userId: String?, order: Order): BriefOrder = BriefOrder(
            userId = userId,
            orderId = order.orderId,
            orderState = order.state,
            orderType = order.orderType,
            briefRatingInfo = BriefRatingInfo(order.canBeRated && !order.isRated, order.overallRating),
            briefStoreInfo = BriefStoreInfo(
                order.storeId,
                order.storeNameAndBranch,
                order.pickupLocation?.address?.country?.isoCode,
                order.storeLogo?.currentUrl,
                order.storeTimeZone,
            ),
            briefItemInfo = BriefItemInfo(order.itemId, order.itemName, order.itemLogo?.currentUrl),
            briefRefundOrCancelInfo = if (order.paymentState == null && order.cancellingEntity == null && order.cancelledOrRefundedAtUtc == null) {
                null
            } else {
                BriefRefundOrCancelInfo(order.paymentState, order.cancellingEntity, order.cancelledOrRefundedAtUtc, order.expectedBankDays)
            },
            timeInterval = order.pickupInterval,
            lastUpdatedAtUtc = null,
            timeOfPurchase = order.timeOfPurchase,
            invitationId = order.invitationId,
            changeState = BriefOrderChangeState.NO_CHANGE,
        )
    }
}
