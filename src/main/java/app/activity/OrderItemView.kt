package app.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import helpers.DateTimeUtils

/**
 * One order in the order list: store, item and quantity, the order's state and a time line. The
 * time line of an order still to collect is its pickup window, and its row counts down to the
 * window's end; other orders show their purchase date.
 * A tap opens the order, or the invitation for an order shared with the user.
 */
class OrderItemView(context: Context) : LinearLayout(context) {

    class Binding(
        val storeName: TextView,
        val itemName: TextView,
        val stateText: TextView,
        val timeText: TextView,
    )

    val binding: Binding

    private var onInvitationClicked: ((String, OrderType) -> Unit)? = null
    private var onOrderClicked: ((String, OrderType) -> Unit)? = null
    private var onHandleTime: ((Long) -> Unit)? = null

    init {
        orientation = VERTICAL
        // A list row: as wide as the list.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val view = LayoutInflater.from(context).inflate(R.layout.order_list_item, this, true)
        binding = Binding(
            view.findViewById(R.id.orderStoreName),
            view.findViewById(R.id.orderItemName),
            view.findViewById(R.id.orderState),
            view.findViewById(R.id.orderTime),
        )
    }

    fun setOnOrderClickedInvitation(listener: (String, OrderType) -> Unit) {
        onInvitationClicked = listener
    }

    fun setOnOrderClickedOrder(listener: (String, OrderType) -> Unit) {
        onOrderClicked = listener
    }

    /**
     * Set after [bind]: receives at once the time the countdown of the order shown ends, in epoch
     * milliseconds (its pickup end; 0 for an order with nothing to count down to).
     */
    fun setOnHandleTime(listener: (Long) -> Unit) {
        onHandleTime = listener
        listener(countdownEnd)
    }

    private var countdownEnd = 0L

    /** Shows [order]; [compact] leaves out the item name line. */
    fun bind(order: Order, compact: Boolean) {
        binding.storeName.text = order.storeName.orEmpty()
        binding.itemName.text = context.getString(R.string.order_list_item_quantity, order.quantity, order.itemName.orEmpty())
        binding.itemName.visibility = if (compact) View.GONE else View.VISIBLE
        binding.stateText.text = order.state?.name?.replace('_', ' ')?.lowercase()?.replaceFirstChar { it.uppercase() }.orEmpty()

        val toCollect = order.state == OrderState.ACTIVE && order.pickupInterval != null
        binding.timeText.text = if (toCollect) {
            PickupIntervalFormatter.formatIntervalRange(context, order.pickupInterval!!)
        } else {
            context.getString(R.string.order_list_item_label_purchased_on, DateTimeUtils.formatPurchaseTime(context, order.timeOfPurchase))
        }
        countdownEnd = if (toCollect) PickupIntervalFormatter.parseTimeMillis(order.pickupInterval!!.intervalEnd) else 0L
        onHandleTime?.invoke(countdownEnd)

        // An order shared with the user (collection offered or delegated) opens as its invitation.
        val invitationId = order.invitationId
        val isInvitation = invitationId != null &&
            (order.state == OrderState.COLLECTION_OFFERED || order.state == OrderState.COLLECTION_DELEGATED)
        setOnClickListener {
            if (isInvitation) onInvitationClicked?.invoke(invitationId!!, order.orderType)
            else onOrderClicked?.invoke(order.orderId, order.orderType)
        }
    }
}
