/*
 * Fetches one order by id and posts it, wrapped in a ValueHolder, to the view model's errorState;
 * a failing fetch posts nothing.
 */
package app.main

import app.util.ValueHolder
import com.app.tgtg.activities.main.MainActivityViewModel

class OrderFetcher(
    private val viewModel: MainActivityViewModel,
    private val orderId: String,
) {
    suspend operator fun invoke() {
        try {
            val next = ValueHolder(viewModel.orderRepository.fetchOrder(orderId))
            viewModel.errorState.postValue(next)
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
