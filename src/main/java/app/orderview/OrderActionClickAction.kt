/*
 * Click handler for an OrderDetailsView whose kind selects the action. Kind 0 copies the order id
 * through CharityOrderActivity. Kind 1 opens the order's store with a right-to-left slide. Other
 * kinds open the store only when the context is a CharityOrderActivity.
 */
package app.orderview

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order
import app.navigation.Navigator.Companion.openStoreView

class OrderActionClickAction(
    val view: OrderDetailsView,
    val order: Order,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        when (kind) {
            // A context of another type makes this cast throw ClassCastException.
            0 -> {
                (view.context as CharityOrderActivity).copyOrderId(order.orderId)
            }
            1 -> {
                (view.context as Activity).let {

                    // overridePendingTransition applies to the most recent activity start, so it
                    // comes after openStoreView.
                    openStoreView(it, order.storeId)

                    (view.context as Activity).overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }
            else -> {
                (view.context as? CharityOrderActivity)?.run {
                    // The as? cast makes this branch do nothing for other context types, whereas
                    // kinds 0 and 1 throw on a wrong context.
                    openStoreView(this, order.storeId)
                }
            }
        }
    }
}
