/*
 * Refreshes the repository's orders and calls reloadOrder only after that finishes.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel

suspend fun OrderViewModel.reloadAfterRefresh() {
    orderRepository.refreshOrders()
    reloadOrder()
}
