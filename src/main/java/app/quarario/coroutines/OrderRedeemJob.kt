/*
 * Redeems an invitation for an order id. If the response state is REDEEMED, it marks the held
 * order redeemed, notifies and tracks; otherwise, or on failure, it reports an error. pickupState
 * ends false on every path.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import app.exception.ApiException as ApiException2
import tracking.AnalyticsParam
import tracking.TrackingEvent

suspend fun QuaraRioOrderViewModel.redeemOrder(orderId: String) {
    val result = invitationRepository.redeemInvitation(orderId, false)
    result.onSuccess { redeemed ->
        if (redeemed.state != OrderState.REDEEMED) {
            errorReporter.emit(ApiException2("ORDER_NOT_REDEEMABLE", null, null))
            pickupState.value = false
        } else {
            // The locally held order is updated, not the one from the response.
            val order = orderFlow.value?.copy(state = OrderState.REDEEMED)
            orderState.value = order
            redeemState.value = OrderState.REDEEMED
            // With no held order, orderState becomes null and no notification is sent.
            if (order != null) localNotificationManager.onOrderCollected(order)
            val orderType = orderFlow.value?.orderType
            eventTracking.track(TrackingEvent.OTHER_PURCHASE_COLLECTED, mapOf(Pair(AnalyticsParam.ITEM_TYPE, orderType), Pair(AnalyticsParam.COLLECTION_TYPE, getCollectingType())))
            pickupState.value = false
        }
    }
    result.onFailure { error ->
        pickupState.value = false
        errorReporter.emit(error)
    }
}
