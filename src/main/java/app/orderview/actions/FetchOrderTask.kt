/*
 * Fetches an order by id, posting it to loadedOrder on success or the wrapped failure to events.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel
import app.util.ValueHolder

suspend fun fetchOrderTask(viewModel: OrderViewModel, orderId: String) {
    viewModel.orderRepository.fetchOrder(orderId)
        .onSuccess { viewModel.loadedOrder.post(it) }
        .onFailure { viewModel.events.postAsync(ValueHolder(it)) }
}
