/*
 * Re-fetches an order and posts it only when a value comes back; null leaves order and events
 * unchanged.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.Order

suspend fun OrderViewModel.refreshOrder(order: Order) {
    val refreshed = orderRepository.fetchOrderOrNull(order.orderId)
    refreshed?.let { this.order.postValue(it) }
}
