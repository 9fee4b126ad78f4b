package app.orderview

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderDetailsCardBinding
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order

/**
 * The details card of the order screen: store and item (tap opens the store), quantity and pickup
 * window, the collection info of the item, help on the order and, while it is allowed, cancelling.
 */
class OrderDetailsView(context: CharityOrderActivity) : BaseCardView(context) {

    val binding: OrderDetailsCardBinding = OrderDetailsCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun bindOrder(order: Order) {
        this.order = order
        with(binding) {
            tvStoreName.text = order.storeNameAndBranch ?: order.storeName
            tvItemName.text = order.itemName
            tvQuantity.text = context.getString(R.string.order_status_quantity, order.quantity)
            tvPickupWindow.text = order.pickupInterval?.let { PickupIntervalFormatter.formatIntervalRange(context, it) }
            tvPickupWindow.visibility = if (order.pickupInterval != null) View.VISIBLE else View.GONE

            header.setOnClickListener { OrderActionClickAction(this@OrderDetailsView, order, 1).invoke(it) }
            header.setOnLongClickListener {
                OrderActionClickAction(this@OrderDetailsView, order, 0).invoke(it)
                true
            }

            btnCollectionInfo.visibility = if (order.itemCollectionInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            btnCollectionInfo.setOnClickListener { OrderClickAction(this@OrderDetailsView, 1).invoke(it) }
            btnHelp.setOnClickListener { OrderClickAction(this@OrderDetailsView, 2).invoke(it) }
            // Cancelling is offered until the order's cancel deadline has passed.
            val cancellable = order.cancelUntil != null && !PickupIntervalFormatter.isPast(order.cancelUntil)
            btnCancel.visibility = if (cancellable) View.VISIBLE else View.GONE
            btnCancel.setOnClickListener { OrderClickAction(this@OrderDetailsView, 0).invoke(it) }
        }
    }

    /** Shows or hides the cancel button with its help text. */
    fun showCancelSection(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = visibility
        binding.tvHelpText.visibility = visibility
    }

    /** Shows the link to the charity pickup document at [url]; a tap opens it in the browser. */
    fun setCharityPickupDocumentUrlAndShowLink(url: String) {
        binding.tvPickupDocument.visibility = View.VISIBLE
        binding.tvPickupDocument.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
