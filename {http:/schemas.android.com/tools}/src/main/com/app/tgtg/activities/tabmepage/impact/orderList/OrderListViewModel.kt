package com.app.tgtg.activities.tabmepage.impact.orderList

import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.order.repository.OrderRepository
import tracking.EventTrackingManager

/**
 * Backs the list of the user's past orders.
 */
class OrderListViewModel(
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    // An action waiting to run on an order; while set, loading shows no popup.
    var pendingAction: Any? = null
}
