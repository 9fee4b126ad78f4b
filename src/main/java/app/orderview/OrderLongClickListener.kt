/*
 * Long-pressing an OrderStatusView copies the order id through its CharityOrderActivity host.
 */
package app.orderview

import android.view.View
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order

class OrderLongClickListener(
    val view: OrderStatusView,
    val order: Order
) : View.OnLongClickListener {
    override fun onLongClick(unused: View?): Boolean {
        (view.context as CharityOrderActivity).copyOrderId(order.orderId)
        // Returning true marks the long press as consumed, so no click is delivered for it.
        return true
    }
}
