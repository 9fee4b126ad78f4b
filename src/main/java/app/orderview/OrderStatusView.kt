package app.orderview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderStatusCardBinding
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The status card on top of the order screen: the order's state with its icon, and the order id.
 * The id shows its first 4 characters until the row is tapped; a long press copies it. Cancelled
 * and refunded orders get an info button explaining when the money comes back.
 */
class OrderStatusView(context: CharityOrderActivity) : BaseCardView(context) {

    val binding: OrderStatusCardBinding = OrderStatusCardBinding.inflate(LayoutInflater.from(context), this)

    /** The card's views under the name the payment status's collapse (UiCallback kind 6) reads them by. */
    val details: OrderStatusCardBinding get() = binding

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun bindOrder(order: Order) {
        this.order = order
        val (background, icon, label) = when (order.state) {
            OrderState.REDEEMED ->
                Triple(0, R.drawable.system_icon_order_status_collected, R.string.order_status_state_redeemed)
            OrderState.UNREDEEMED ->
                Triple(R.drawable.order_status_state_red_background, R.drawable.system_icon_order_status_cancelled, R.string.order_status_state_uncollected)
            OrderState.REFUNDED, OrderState.PARTIALLY_REFUNDED, OrderState.AUTO_REFUNDED ->
                Triple(R.drawable.order_status_state_red_background, R.drawable.system_icon_order_status_cancelled, R.string.order_status_state_refunded)
            OrderState.CANCELLED, OrderState.REFUNDED_OR_CANCELLED ->
                Triple(R.drawable.order_status_state_red_background, R.drawable.system_icon_order_status_cancelled, R.string.order_status_state_cancelled)
            else ->
                Triple(0, R.drawable.system_icon_magic_bag, R.string.order_status_state_unredeemed)
        }
        with(binding) {
            statusBackground.setBackgroundResource(background)
            statusIcon.setImageResource(icon)
            statusLabel.setText(label)

            orderIdLabel.setText(R.string.order_status_order_id_short)
            orderIdText.text = order.orderId.take(4)
            orderIdRow.setOnClickListener { OrderStatusClickAction(order, this@OrderStatusView).invoke(it) }
            orderIdRow.setOnLongClickListener(OrderLongClickListener(this@OrderStatusView, order))

            // The reversal info is for orders whose money goes back to the user.
            val reversed = order.cancelledOrRefundedAtUtc != null
            reversalInfo.visibility = if (reversed) View.VISIBLE else View.GONE
            reversalInfo.setOnClickListener { OrderStatusClickAction(this@OrderStatusView, order).invoke(it) }
        }
    }
}
