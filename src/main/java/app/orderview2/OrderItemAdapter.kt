/*
 * Displays a list of BaseCardView instances in a RecyclerView, using each card directly as its
 * item view and binding the current order into it. getItemViewType maps each card class to a type
 * from 0 to 3 and records its position in companion fields. onCreateViewHolder then uses those
 * fields to pick the card for a type.
 */
package app.orderview2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderview.BaseCardView
import app.orderview.OrderDetailsView
import app.orderview.OrderReminderCardView
import app.orderview.OrderStatusView
import app.orderview.RedeemCardView
import com.app.tgtg.model.remote.order.Order
import java.util.ArrayList

class OrderItemAdapter: RecyclerView.Adapter<OrderItemViewHolder>() {
    val views: ArrayList<BaseCardView> = ArrayList()
    var order: Order? = null
    fun setViews(views: ArrayList<BaseCardView>) {
        this.views.clear()
        this.views.addAll(views)
        // Triggers a full refresh; the recorded positions are updated only when getItemViewType
        // runs again for each item.
        notifyDataSetChanged()
    }

    override fun getItemCount() = views.size

    override fun getItemViewType(position: Int) = when(views[position]) {
        is OrderStatusView -> {
            // The positions live in the companion object, so every adapter instance shares and
            // overwrites them.
            firstPosition = position
            0
        }
        is OrderDetailsView -> {
            secondPosition = position
            1
        }
        is OrderReminderCardView -> {
            thirdPosition = position
            2
        }
        is RedeemCardView -> {
            fourthPosition = position
            3
        }
        else -> throw IllegalArgumentException("Invalid position $position")
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        // With no order set, binding does nothing and the card keeps whatever it showed before.
        order?.let { holder.baseView.bindOrder(it) }
    }

    /**
     * Depends on getItemViewType having already recorded the position for this type; the !! throws
     * for any type outside 0–4.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderItemViewHolder(getViewForPosition(viewType)!!)
    private fun getViewForPosition(viewType: Int): BaseCardView? {
        return when(viewType) {
            0 -> views[firstPosition]
            1 -> views[secondPosition]
            2 -> views[thirdPosition]
            3 -> views[fourthPosition]
            // getItemViewType never returns type 4, and this branch indexes position 4 directly.
            4 -> views[4]
            else -> null
        }
    }


    companion object {
        var firstPosition = 0
        var secondPosition = 1
        var thirdPosition = 2
        var fourthPosition = 3
    }
}
