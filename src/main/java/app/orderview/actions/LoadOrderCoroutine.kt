/*
 * Fetches the latest copy of an order and posts it to the view model's order, or posts the error
 * wrapped in ValueHolder to events.
 */
package app.orderview.actions

import app.util.ValueHolder
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.Order

suspend fun OrderViewModel.loadOrder(order: Order) {
    val result = orderRepository.fetchOrder(order.orderId)
    result.onSuccess { loaded ->
        this.order.postValue(loaded)
    }
    result.onFailure { error ->
        events.postValue(ValueHolder(error))
    }
}
