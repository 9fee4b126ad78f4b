/*
 * Asks orderService for the order's status, and only if that call succeeds writes NOT_COLLECTED to
 * the DAO and the view state, whatever status came back. A failed call sends its error to
 * eventChannel.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import app.updateOrderState

/**
 * Marks the order as not collected, both in storage and in the displayed state.
 */
suspend fun QuaraRioOrderViewModel.refreshOrder(orderId: String) {
    isProcessing.value = true
    orderService.fetchOrderStatus(orderId)
        .onSuccess {
            orderRepository.orderDao.updateOrderState(orderId, OrderState.NOT_COLLECTED, false)
            // If orderFlow holds no order, orderState becomes null here.
            orderState.value = orderFlow.value?.copy(state = OrderState.NOT_COLLECTED)
            orderStatus.value = OrderState.NOT_COLLECTED
            isProcessing.value = false
        }
        .onFailure {
            eventChannel.emit(it)
            isProcessing.value = false
        }
}
