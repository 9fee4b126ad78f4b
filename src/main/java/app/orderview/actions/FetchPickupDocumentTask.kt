/*
 * Returns the order's charity pickup document URL, or null when the fetch fails.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel

suspend fun fetchPickupDocumentTask(viewModel: OrderViewModel, orderId: String): String? =
    viewModel.orderRepository.fetchPickupDocument(orderId).getOrNull()?.charityPickupDocumentUrl
