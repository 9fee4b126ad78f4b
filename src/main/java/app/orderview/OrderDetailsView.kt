package app.orderview

import android.app.DownloadManager
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.orderview.actions.downloadDocumentTask
import app.orderview2.DownloadCompleteReceiver
import app.ui.binding.OrderDetailsCardBinding
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order
import charity.CharityDocumentType
import kotlinx.coroutines.launch
import lp.ReceiverCompat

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

    /**
     * Shows the link to the charity pickup document at [url]. A tap downloads it with the loading popup up;
     * the finished download ([DownloadCompleteReceiver]) opens it.
     */
    fun setCharityPickupDocumentUrlAndShowLink(url: String) {
        binding.tvPickupDocument.visibility = View.VISIBLE
        binding.tvPickupDocument.setOnClickListener {
            val activity = context as CharityOrderActivity
            val orderId = activity.viewModel.orderId() ?: return@setOnClickListener
            activity.loadingDialog.show(activity.binding.coordinator)
            if (activity.networkReceiver == null) {
                activity.networkReceiver = DownloadCompleteReceiver(activity, CharityDocumentType.PICKUP_DOCUMENT, url, orderId)
                ReceiverCompat.registerReceiverCompat(activity, activity.networkReceiver!!, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            }
            activity.lifecycleScope.launch { downloadDocumentTask(activity.viewModel, CharityDocumentType.PICKUP_DOCUMENT, url, orderId) }
        }
    }
}
