package app.orderview

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.orderview2.OrderActionHandler
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The collect card of the order list: while the order is active its button starts collecting (the
 * card fades out, or for a charity order the collector's name is asked first).
 */
class RedeemCardView(context: CharityOrderActivity) : BaseCardView(context) {

    val button = Button(context).apply {
        setText(R.string.order_bottom_sheet_collection_tap_to_collect)
        setOnClickListener { OrderActionHandler(context, 2)(it) }
    }

    init {
        addView(button)
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun bindOrder(order: Order) {
        this.order = order
        button.isEnabled = order.state == OrderState.ACTIVE
    }
}
