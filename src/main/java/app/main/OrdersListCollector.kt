package app.main

import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the main screen's synced active orders: whether the user has an active order, and the
 * brief form of the first one.
 */
class OrdersListCollector(private val viewModel: MainActivityViewModel) : FlowCollector<List<Order>> {
    override suspend fun emit(value: List<Order>) = onOrders(value)

    suspend fun onOrders(orders: List<Order>?) {
        val userId = viewModel.userRepository.currentUser().userId
        withContext(Dispatchers.Main) {
            viewModel.isInActiveOrder.value = !orders.isNullOrEmpty()
            orders?.firstOrNull()?.let { viewModel.activeOrder.value = BriefOrder.orderToBriefOrder(userId, it) }
        }
    }
}
