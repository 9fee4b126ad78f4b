/*
 * Asks the view model's order repository to acknowledge the given order by its id.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.Order

suspend fun acknowledgeOrderTask(viewModel: OrderViewModel, order: Order) {
    viewModel.orderRepository.acknowledgeOrder(order.orderId)
}
