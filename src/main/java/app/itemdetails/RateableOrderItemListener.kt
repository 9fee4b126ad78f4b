/*
 * Reacts to NPS rating cards shown in a PromotionFragment. An update stores the edited item in the
 * fragment's list. A dismissal submits the rating, logs a close event, drops the item and its
 * matching order, and saves the remaining orders. The mode chooses which steps run. Mode 0 and any
 * other value run the same steps, while mode 1 skips the adapter and pending-count work.
 */
package app.itemdetails

import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.discover.PredicateAdapter
import app.AppPreferences
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import app.nps.NpsItem
import app.nps.NpsItemListener

class RateableOrderItemListener(
    private val owner: PromotionFragment,
    private val orders: ArrayList<ManufacturerRateableOrder>?,
    private val mode: Int
) : NpsItemListener {
    /**
     * Every mode marks the item shown and writes it back at position, which must already exist in
     * items.
     */
    override fun onItemUpdated(item: NpsItem, position: Int) {
        if (mode == 0) {
            item.itemShown = true
            owner.items[position] = item
            // With a null ratingList, only selectedRating changes.
            owner.pagingManufacturerAdapter.ratingList?.set(position, item)
            owner.pagingManufacturerAdapter.selectedRating = position
        } else if(mode == 1) {
            item.itemShown = true
            owner.items[position] = item
        } else {
            item.itemShown = true
            owner.items[position] = item
            owner.pagingManufacturerAdapter.ratingList?.set(position, item)
            owner.pagingManufacturerAdapter.selectedRating = position
        }
    }

    override fun onItemDismissed(position: Int) {
        if (mode == 0) {
            // A position past the end skips the rating, tracking and removal, but the orders are
            // still saved and the adapter is still told to remove that position.
            if (owner.items.size > position) {
                owner.viewModel.rateOrder(
                    owner.items[position].orderId,
                    owner.items[position].rating,
                    owner.items[position].feedback
                )
                // The event records a fixed source, the card's current step and the order id.
                owner.viewModel.trackEvent(
                    TrackingEvent.ACTION_CLOSE_NPS, mapOf(
                        Pair(AnalyticsParam.NPS_SOURCE, "Delivery_Tab"),
                        Pair(AnalyticsParam.NPS_STEP, owner.items[position].viewState.step),
                        Pair(AnalyticsParam.ORDER_ID, owner.items[position].orderId)
                    )
                )
                owner.npsDismissed = true
                owner.removeItem(position)
                // When orders is null, no order is removed.
                orders?.removeIf(PredicateAdapter(1, OrderIdMatchPredicate(owner, position, mode)))
            }
            // This save runs after every dismissal, whether or not an order was removed.
            AppPreferences.saveRateableOrders(ManufacturerRateableOrderList(orders))
            owner.pagingManufacturerAdapter.removeRating(position, owner.offset)
            // This check runs even when the size check failed. Dismissing from an already empty
            // list therefore also lowers pendingCount, as does removing the last item (1 to 0).
            if (owner.items.size == 0) {
                owner.pendingCount = owner.pendingCount - 1
            }
        } else if(mode == 1) {
            if (owner.items.size > position) {
                owner.viewModel.rateOrder(
                    owner.items[position].orderId,
                    owner.items[position].rating,
                    owner.items[position].feedback
                )
                owner.viewModel.trackEvent(
                    TrackingEvent.ACTION_CLOSE_NPS, mapOf(
                        Pair(AnalyticsParam.NPS_SOURCE, "Delivery_Tab"),
                        Pair(AnalyticsParam.NPS_STEP, owner.items[position].viewState.step),
                        Pair(AnalyticsParam.ORDER_ID, owner.items[position].orderId)
                    )
                )
                owner.npsDismissed = true
                owner.removeItem(position)
                // orders must be non-null here. Otherwise the !! throws after the item was already
                // rated and removed, and nothing is saved.
                orders!!.removeIf(PredicateAdapter(2, OrderIdMatchPredicate(owner, position, mode)))
            }
            AppPreferences.saveRateableOrders(ManufacturerRateableOrderList(orders))
        } else {
            if (owner.items.size > position) {
                owner.viewModel.rateOrder(
                    owner.items[position].orderId,
                    owner.items[position].rating,
                    owner.items[position].feedback
                )
                owner.viewModel.trackEvent(
                    TrackingEvent.ACTION_CLOSE_NPS, mapOf(
                        Pair(AnalyticsParam.NPS_SOURCE, "Delivery_Tab"),
                        Pair(AnalyticsParam.NPS_STEP, owner.items[position].viewState.step),
                        Pair(AnalyticsParam.ORDER_ID, owner.items[position].orderId)
                    )
                )
                owner.npsDismissed = true
                owner.removeItem(position)
                orders?.removeIf(PredicateAdapter(3, OrderIdMatchPredicate(owner, position, mode)))
            }
            AppPreferences.saveRateableOrders(ManufacturerRateableOrderList(orders))
            owner.pagingManufacturerAdapter.removeRating(position, owner.offset)
            if (owner.items.size == 0) {
                owner.pendingCount = owner.pendingCount - 1
            }
        }
    }
}
