/*
 * Fetches the order by id; success publishes the order and its state, failure forwards the error
 * to eventChannel, and isProcessing is cleared in both outcomes.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.order.Order

suspend fun QuaraRioOrderViewModel.fetchOrderState(order: Order) {
    isProcessing.value = true
    orderRepository.fetchOrder(orderId = order.orderId).fold(
        onSuccess = {
            orderState.value = it
            orderStatus.value = it.state
            isProcessing.value = false
        },
        onFailure = {
            eventChannel.emit(it)
            isProcessing.value = false
        }
    )
}
