/*
 * Refreshes orders with the opt-in flag passed as true.
 */
package app.main

import com.app.tgtg.activities.main.MainActivityViewModel

suspend fun MainActivityViewModel.enableOptIn() {
    orderRepository.refreshOrders(hasOptedIn = true)
}
