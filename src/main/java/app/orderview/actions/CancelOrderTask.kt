/*
 * Cancels an order through the repository and acts on the returned state. Every non-null outcome
 * reloads the order. Success also sends two tracking events. The two known failure states and any
 * other state each post an error to the view model's events.
 */
package app.orderview.actions

import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.Order
import app.exception.ApiException
import app.util.ValueHolder

suspend fun cancelOrderTask(viewModel: OrderViewModel, order: Order) {
    // A null state returns at once, so nothing is reloaded, tracked or posted.
    val cancelState = viewModel.orderRepository.cancelOrder(order.orderId) ?: return

    when (cancelState) {
        CancelOrderState.SUCCESS -> {
            viewModel.loadOrder(order)
            viewModel.eventTrackingManager.track(
                TrackingEvent.OTHER_PURCHASE_CANCELLED,
                hashMapOf(
                    AnalyticsParam.ITEM_ID to order.itemId,
                    AnalyticsParam.STORE_ID to order.storeId,
                    AnalyticsParam.ITEM_TYPE to order.orderTypeMappedToItemTypeForTracking()
                )
            )
            // The store name is read from orderLiveData's current value and is null when that
            // holds no order.
            viewModel.eventTrackingManager.track(
                TrackingEvent.BRAZE_CORE_PURCHASE_CANCELLED,
                hashMapOf(
                    AnalyticsParam.STORE_NAME to viewModel.orderLiveData.value?.storeNameAndBranch
                )
            )
        }

        CancelOrderState.ALREADY_CANCELLED -> {
            viewModel.loadOrder(order)
            // The failure reason goes in as the ApiException message, wrapped in a ValueHolder for
            // the events observers.
            viewModel.events.postValue(ValueHolder(ApiException("CANCEL_FAILED_ALREADY_CANCELLED", null, null)))
        }

        CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
            viewModel.loadOrder(order)
            viewModel.events.postValue(ValueHolder(ApiException("CANCEL_FAILED_DEADLINE_EXCEEDED", null, null)))
        }

        else -> {
            // Unlike the other branches, an unknown state posts a generic Throwable before
            // reloading rather than after.
            viewModel.events.postValue(ValueHolder(Throwable("")))
            viewModel.loadOrder(order)
        }
    }
}
