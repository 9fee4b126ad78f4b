/*
 * Provides three no-argument actions for the order list screen, chosen by mode. Mode 0 opens
 * Discover on a cleared task, 1 reloads orders, and any other mode returns a new LoadingPopup.
 */
package app.activity

import app.checkout.overview.LoadingPopup
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity

/** OrderListCallback: arity-0 callback. Variant 0 navigates to Discover, 1 refreshes the order list, 2 returns a LoadingPopup. */
class OrderListCallback(
    private val activity: OrderListActivity,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                MainActivityNavigator(activity).destination(Destination.DISCOVER).clearTask(true).start()
            }
            1 -> {
                val adapter = activity.adapter
                // Existing rows are cleared only if the adapter has any, before the fresh load
                // starts.
                if (adapter.getItemCount() != 0) activity.clearOrders()
                activity.loadOrders()
            }
            else -> return LoadingPopup(activity)
        }
        return Unit
    }
}
