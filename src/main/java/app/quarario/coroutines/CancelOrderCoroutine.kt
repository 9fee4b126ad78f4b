/*
 * Cancels an order through orderRepository and branches on the returned CancelOrderState, keeping
 * isProcessing true for the whole exchange. On success it reloads the order, marks it CANCELLED in
 * the view state and in the brief-order table, and sends two tracking events. If the order is
 * already cancelled or past its deadline, it reloads the order and emits an ApiException whose
 * message code names the case.
 */
package app.quarario.coroutines

import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.exception.ApiException as ApiException2
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import app.CancelOrderQuery
import database.runInDatabase

suspend fun QuaraRioOrderViewModel.cancelOrder(order: Order) {
    isProcessing.value = true

    when (orderRepository.cancelOrder(order.orderId)) {
        CancelOrderState.SUCCESS -> {
            loadOrder(order.orderId)
            orderStatus.value = OrderState.CANCELLED
            // Writes the cancelled state to the stored brief order too, so the local list matches
            // the server result.
            runInDatabase(
                daoBriefOrder.database,
                CancelOrderQuery(daoBriefOrder, OrderState.CANCELLED, order.orderId)
            )
            eventTrackingManager.trackEvent(
                TrackingEvent.OTHER_PURCHASE_CANCELLED,
                hashMapOf(
                    AnalyticsParam.ITEM_ID to order.itemId,
                    AnalyticsParam.STORE_ID to order.storeId,
                    AnalyticsParam.ITEM_TYPE to order.orderTypeMappedToItemTypeForTracking()
                )
            )
            eventTrackingManager.trackEvent(
                TrackingEvent.BRAZE_CORE_PURCHASE_CANCELLED,
                hashMapOf(
                    AnalyticsParam.STORE_NAME to order.storeNameAndBranch
                )
            )
        }

        CancelOrderState.ALREADY_CANCELLED -> {
            loadOrder(order.orderId)
            // Observers of eventChannel receive the code string, which tells this case apart from
            // the deadline case below.
            eventChannel.emit(ApiException2("CANCEL_FAILED_ALREADY_CANCELLED", null, null))
        }

        CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
            loadOrder(order.orderId)
            eventChannel.emit(ApiException2("CANCEL_FAILED_DEADLINE_EXCEEDED", null, null))
        }

        // No cancel result: nothing to update
        null -> Unit

        else -> {
            eventChannel.emit(Exception("OrderId is null"))
            loadOrder(order.orderId)
        }
    }
    // Cleared after every branch, including the null result, as long as nothing above throws.
    isProcessing.value = false
}
