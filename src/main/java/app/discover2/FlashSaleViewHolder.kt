package app.discover2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.PickupIntervalFormatter
import app.ui3.ActionDispatcher
import com.app.tgtg.R
import com.app.tgtg.databinding.DiscoverFlashSalesItemBinding
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A flash-sale card of a discover bucket, with the countdown of its collection window. */
class FlashSaleViewHolder(
    val adapter: SeltaRiaAdapter,
    val binding: DiscoverFlashSalesItemBinding,
) : RecyclerView.ViewHolder(binding.rootView) {

    /** The running countdown; cancelled when the holder is rebound or recycled. */
    var collectJob: Job? = null

    init {
        // A tap on the card hands its flash sale, with this adapter, to the adapter's listener (the
        // info row comes first in the list).
        binding.card.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) adapter.listener?.accept(adapter.items[position - 1], adapter)
        }
    }

    companion object {
        private const val SECOND_MS = 1000L

        /** [bindCountdown] under the name the dispatchers call it by. */
        @JvmStatic
        fun bindFlashSale(holder: FlashSaleViewHolder, adapter: SeltaRiaAdapter, item: SeltaRiaItem, isOver: Boolean, timeLeft: Long?) =
            bindCountdown(holder, adapter, item, isOver, timeLeft)

        /**
         * Shows the card's countdown overlay. An [isOver] card is dimmed and reads "Sold out";
         * otherwise "Collect within" counts down [timeLeft] ms each second and, at the end, the
         * card is bound again so that it shows as over.
         */
        @JvmStatic
        fun bindCountdown(holder: FlashSaleViewHolder, adapter: SeltaRiaAdapter, item: SeltaRiaItem, isOver: Boolean, timeLeft: Long?) {
            val binding = holder.binding
            val context = binding.root.context
            // A countdown of a previous bind must not keep writing into this card.
            holder.collectJob?.cancel(null)
            holder.collectJob = null
            binding.badgeText.text = context.getString(R.string.alert_banner_flash_sale_badge)
            if (isOver || timeLeft == null) {
                binding.overlayText.text = context.getString(R.string.item_view_button_sold_out)
                binding.overlayBoldText.visibility = View.GONE
                binding.storeCoverImage.alpha = 0.4f
                return
            }
            binding.storeCoverImage.alpha = 1.0f
            binding.overlayText.text = context.getString(R.string.flash_sales_discover_collect_within)
            binding.overlayBoldText.visibility = View.VISIBLE
            val endAt = System.currentTimeMillis() + timeLeft
            holder.collectJob = CoroutineScope(Dispatchers.Main).launch {
                var left = endAt - System.currentTimeMillis()
                while (left >= SECOND_MS) {
                    binding.overlayBoldText.text = PickupIntervalFormatter.formatMinutesAndSeconds(left)
                    delay(SECOND_MS)
                    left = endAt - System.currentTimeMillis()
                }
                // The window has closed: the card is bound again as over (app.ui3.ActionDispatcher kind 15).
                ActionDispatcher(15, holder, adapter, item).invoke()
            }
        }
    }
}
