/*
 * Fetches an order by key, discarding the result, then takes the current active-order list and
 * posts it to resultState; when any order is marked isSeltaRia, orders with no collection time
 * left are dropped first.
 */
package app.main

import app.sorting.IndexedComparator
import app.util.ValueHolder
import extensions.hasItems
import kotlinx.coroutines.flow.first
import com.app.tgtg.activities.main.MainActivityViewModel

class SeltaRiaFilter(
    private val viewModel: MainActivityViewModel,
    private val key: String,
) {
    suspend operator fun invoke() {
        viewModel.orderRepository.fetchOrder(key)

        var orders = viewModel.activeOrders.first()
        val flashSaleOrders = orders.filter { it.isSeltaRia }

        // with flash sales present, only orders still collectable are kept, sorted
        if (flashSaleOrders.hasItems()) {
            orders = orders.filter { it.timeLeftToCollect > 0L }.sortedWith(IndexedComparator(10))
        }

        viewModel.resultState.postValue(ValueHolder(orders))
    }
}
