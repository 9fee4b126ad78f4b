/*
 * Acts as the observer body for the order list screen. Mode 0 reads the value as a list of rows, 1
 * as a loading flag, and any other mode as an error. Each branch casts to its expected type, so a
 * mismatched value throws ClassCastException.
 */
package app.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppPreferences
import app.error.DiscoverError
import app.error.OrderErrorRetry
import app.ui.binding.HeaderBinding3
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.customview.GenericErrorView
import itemlist.ListItem

/** OrderListObserver: lambda for orderData/loading/error; mode selects body. */
class OrderListObserver(
    private val activity: OrderListActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val it = p1 as List<ListItem>
                // onOrdersLoaded runs on every delivery. Rows are added and the list is shown over
                // the error view only when the list is non-empty.
                activity.onOrdersLoaded()
                if (it.isNotEmpty()) {
                    activity.adapter.addItems(it)
                    (activity.binding.fifthView as RecyclerView).setVisibility(View.VISIBLE)
                    (activity.binding.fourthView as GenericErrorView).setVisibility(View.GONE)
                    (activity.binding.fifthView as RecyclerView).setVisibility(View.VISIBLE)
                    (activity.binding.firstView as HeaderBinding3).magicBagCount.text =
                        AppPreferences.current().magicBagCount.toString()
                }
            }
            1 -> {
                if (p1 as Boolean) {
                    // The popup shows only while loading with no pending action. Otherwise it is
                    // hidden.
                    if (activity.viewModel().pendingAction == null) {
                        activity.loadingPopup().showAt(activity.binding.asConstraintLayout())
                    } else {
                        activity.loadingPopup().hide()
                    }
                } else {
                    activity.loadingPopup().hide()
                }
            }
            else -> {
                val it = p1 as DiscoverError
                // A retry error is replaced by one whose action opens Discover on a cleared task.
                // Other errors are shown unchanged.
                if (it is OrderErrorRetry) {
                    OrderListActivity.showError(activity, OrderErrorRetry {
                        MainActivityNavigator(activity).destination(Destination.DISCOVER).clearTask(true).start()
                    })
                } else {
                    OrderListActivity.showError(activity, it)
                }
            }
        }
    }
}
