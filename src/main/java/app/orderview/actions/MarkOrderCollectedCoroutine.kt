/*
 * Marks an order collected, passing the current order id too; on success it posts the updated
 * order and tracks two events, and on failure it posts the wrapped error to events.
 */
package app.orderview.actions

import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.util.ValueHolder
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.Order

suspend fun OrderViewModel.markOrderCollected(order: Order) {
    val result = orderRepository.markCollected(order.orderId, currentOrderId)
    result.onSuccess { updated ->
        this.order.postValue(updated)
        // Item type comes from the order passed in, not from the updated copy.
        eventTrackingManager.track(
            TrackingEvent.OTHER_PURCHASE_COLLECTED,
            mapOf(
                AnalyticsParam.ITEM_TYPE to order.orderType
            )
        )
        eventTrackingManager.track(
            TrackingEvent.CORE_PICKUP_COMPLETED,
        )
    }
    result.onFailure { error ->
        events.postValue(ValueHolder(error))
    }
}
