/*
 * Draws one month of orders: a month-year heading, a count of saved bags, and a nested vertical
 * list of that month's orders. The click component and reload action go down to the nested
 * OrderItemsAdapter.
 */
package app.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MonthlyOrdersBinding
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.MonthlyOrders
import itemlist.BindingItemHolder
import itemlist.ListItem

class MonthlyOrdersViewHolder(
    private val binding: MonthlyOrdersBinding,
    itemClickedCallback: ActivityComponent,
    refreshOrders: () -> Any?
) : BindingItemHolder(binding, itemClickedCallback) {
    private val itemClickedCallback = itemClickedCallback
    private val refreshOrders = refreshOrders

    override fun bind(item: ListItem?) {
        // A null item or null payload leaves the views unchanged. Once a payload exists, month,
        // year and orderList must all be non-null.
        val data: MonthlyOrders = item?.payload as MonthlyOrders? ?: return
        with(binding){
            monthYear.text = PickupIntervalFormatter.formatMonthYear(data.month!!, data.year!!)
            magicBagsSaved.text = String.format(
                magicBagsSaved.context.getString(R.string.order_list_magic_bags_saved),
                data.magicBagCount
            )
            with(orderRecycler) {
                setHasFixedSize(true)
                // A fresh adapter is built on each bind, so a reused holder shows only the newly
                // bound month.
                adapter = OrderItemsAdapter(itemClickedCallback, data.orderList!!.map { it.order }, refreshOrders)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

        }
    }
}
