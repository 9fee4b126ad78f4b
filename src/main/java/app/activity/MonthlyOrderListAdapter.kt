/*
 * Adapts a list of month blocks, each item carrying a MonthlyOrders payload, for the base
 * ItemAdapter. View type typeBase is built as a month holder and view type 0 as a loading row. The
 * same orders list is held here and handed to the parent. updateOrderState therefore edits
 * payloads in place and then redraws the month that holds the order. The reload callback is passed
 * down to every month holder.
 */
package app.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingItemBinding
import app.ui.binding.MonthlyOrdersBinding
import com.app.tgtg.model.remote.order.MonthlyOrders
import com.app.tgtg.model.remote.order.OrderState
import itemlist.BaseItemHolder
import itemlist.ItemAdapter
import itemlist.ListItem
import itemlist.LoadingItemHolder

class MonthlyOrderListAdapter(
    private val itemChangedCallback: ActivityComponent,
    private val orders: ArrayList<ListItem>?,
    private val refreshOrders: OrderListCallback
) :
    ItemAdapter(itemChangedCallback, @Suppress("UNCHECKED_CAST") (orders as ArrayList<ListItem?>?)) {

    /**
     * Scans every month and every order in it. A matching order gets newState, and if a rating is
     * given it is marked rated with that overall rating. Its month row is then redrawn, even when
     * both arguments are null.
     */
    fun updateOrderState(
        orderId: String,
        rating: Int? = null,
        newState: OrderState? = null
    ) {
        if (orders != null && orders.isEmpty()) return
        for (itemIndex in orders!!.indices) {
            if(orders[itemIndex].payload!=null) {
                for (orderIndex in 0 until (orders[itemIndex].payload as MonthlyOrders).orderList?.size!!) {
                    if ((orders[itemIndex].payload as MonthlyOrders).orderList?.get(orderIndex)?.orderId == orderId) {
                        newState?.let {
                            (orders[itemIndex].payload as MonthlyOrders).orderList?.get(orderIndex)
                                ?.state = newState
                        }
                        rating?.let {
                            (orders[itemIndex].payload as MonthlyOrders).orderList?.get(orderIndex)?.rated =
                                true

                            (orders[itemIndex].payload as MonthlyOrders).orderList?.get(orderIndex)
                                ?.overallRating = rating
                        }
                        notifyItemChanged(itemIndex)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHolder: BaseItemHolder = if (viewType == typeBase) {
            val inflater = LayoutInflater.from(parent.context)
            val bodyView = MonthlyOrdersBinding.inflate(inflater)
            MonthlyOrdersViewHolder(bodyView, itemChangedCallback, refreshOrders)
        } else {

            // Any view type other than typeBase or 0 throws here instead of inflating a view.
            if (viewType != 0)
                throw(IllegalStateException("view not set"))

            val inflater = LayoutInflater.from(parent.context)
            val bodyView = LoadingItemBinding.inflate(inflater)

            LoadingItemHolder(bodyView)
        }

        return itemHolder
    }
}
