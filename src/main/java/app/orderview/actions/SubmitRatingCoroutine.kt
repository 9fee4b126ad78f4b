/*
 * Sends an order rating to the API service, discarding the result and posting nothing.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem

suspend fun OrderViewModel.submitRating(orderId: String, rating: OrderRatingItem) {
    apiService.rateOrder(orderId, rating)
}
