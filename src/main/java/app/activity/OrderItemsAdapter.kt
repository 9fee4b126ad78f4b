/*
 * Shows a fixed list of orders, one OrderItemView per row. Each row's invitation-click,
 * order-click and time callbacks are wired back through this adapter's itemClickCallback and
 * refreshOrders.
 */
package app.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.HandleTimeCallback
import com.app.tgtg.model.remote.order.Order

class OrderItemsAdapter(
    val itemClickCallback: ActivityComponent,
    val itemList: List<Order>,
    val refreshOrders: () -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The orders' reload, run when an order's countdown ends (SwitchLambda kind 6). */
    val refreshAfterChange: () -> Any? get() = refreshOrders

    override fun getItemCount(): Int = itemList.size

    /**
     * New listener objects are set on every bind, replacing those left from the row's previous
     * order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as OrderItemViewHolder
        val order: Order = itemList[position]
        vh.orderItemView.bind(order, false)

        vh.orderItemView.setOnOrderClickedInvitation(OrderActionLambda(this, 0))

        vh.orderItemView.setOnOrderClickedOrder(OrderActionLambda(this, 1))

        vh.orderItemView.setOnHandleTime(HandleTimeCallback(vh, 8, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = OrderItemView(parent.context)
        return OrderItemViewHolder(view)
    }

    /**
     * A still-active per-row job is cancelled and cleared before reuse, so work started for one
     * order does not carry over to the next.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as OrderItemViewHolder
        if (vh.job?.isActive == true) {
            vh.job?.cancel(null)
            vh.job = null
        }
        super.onViewRecycled(vh)
    }
}
