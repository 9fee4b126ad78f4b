/*
 * Holds one flash-sale card and drives its collect state. bindCollectState switches the card
 * between sold out and running. Sold out stops any countdown, swaps the collect title and timer
 * for the out-of-time text, and shows the inactive overlay and the disabled logo marks. Running
 * does the reverse and starts a countdown on the holder's scope through
 * CoroutineLaunchers.launchCountdown. collectJob keeps that countdown so a later bind, or
 * FlashSaleAdapter.onViewRecycled, can cancel it.
 */
package app.seltaria.favorites

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.CoroutineLaunchers
import app.ui3.ActionDispatcher
import app.ui.binding.CardItemBinding
import app.ui.binding.StoreLogoBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class FlashSaleViewHolder(
    adapter: FlashSaleAdapter,
    binding: CardItemBinding
) : RecyclerView.ViewHolder(binding.rootView as CardView) {
    /**
     * Null until a countdown starts and again after one is cancelled; bindCollectState sets and
     * clears it, and onViewRecycled clears it too.
     */
    var collectJob: ho.c2_2? = null

    val adapter: FlashSaleAdapter = adapter
    val binding: CardItemBinding = binding
    /**
     * Created once per holder, so every countdown this holder launches uses this same scope.
     */
    val scope: mo.d_2 = pm.e_2.b(ho.p0_2.a)

    companion object {
        @JvmStatic
        fun bindCollectState(holder: FlashSaleViewHolder, adapter: FlashSaleAdapter, item: SeltaRiaItem,
                             isSoldOut: Boolean, triggerAt: Long?) {

            if (isSoldOut) {
                holder.collectJob?.cancel(null)
                holder.collectJob = null
                holder.binding.space.visibility = View.GONE
                // The collectWithin background and the price text both take R.color.neutral_60
                // through c3.k_2.b with the card's context. The running branch uses primary_30 the
                // same way, so each bind resets any colours a reused card still carries.
                holder.binding.collectWithin.setBackgroundColor(
                    c3.k_2.b((holder.binding.rootView as CardView).context, R.color.neutral_60)
                )
                (holder.binding.price as TextView).setTextColor(
                    c3.k_2.b((holder.binding.rootView as CardView).context, R.color.neutral_60)
                )
                holder.binding.collectWithinTitle.visibility = View.GONE
                holder.binding.collectTimer.visibility = View.GONE
                val outOfTime = holder.binding.outOfTime as TextView
                outOfTime.visibility = View.VISIBLE
                holder.binding.inactiveOverlay.visibility = View.VISIBLE
                setDisabledOverlay(holder.binding, true)
            } else {
                holder.binding.space.visibility = View.GONE
                holder.binding.collectWithin.setBackgroundColor(
                    c3.k_2.b((holder.binding.rootView as CardView).context, R.color.primary_30)
                )
                (holder.binding.price as TextView).setTextColor(
                    c3.k_2.b((holder.binding.rootView as CardView).context, R.color.primary_30)
                )
                holder.binding.collectWithinTitle.visibility = View.VISIBLE
                holder.binding.collectTimer.visibility = View.VISIBLE
                val outOfTime = holder.binding.outOfTime as TextView
                outOfTime.visibility = View.GONE
                holder.binding.inactiveOverlay.visibility = View.GONE
                setDisabledOverlay(holder.binding, false)
                // A null triggerAt leaves any existing collectJob untouched. FlashSaleAdapter
                // never passes null here, because a missing end already counts as sold out.
                if (triggerAt != null) {
                    // A still running countdown is cancelled before a new one starts
                    val ds = holder.collectJob
                    if (ds != null && ds.isActive) {
                        holder.collectJob?.cancel(null)
                        holder.collectJob = null
                    }
                    // The countdown gets the time left in millis, an ActionDispatcher built from
                    // 12, this holder, the adapter and the item, and a SetTextCoroutine for this
                    // binding; its handle is kept so it can be cancelled.
                    holder.collectJob = CoroutineLaunchers.launchCountdown(
                        holder.scope, triggerAt,
                        ActionDispatcher(12,  holder, adapter, item),
                        SetTextCoroutine(holder.binding, null)
                    )
                }
            }
            (holder.binding.cardView as CardView).setOnClickListener(FlashSaleClickListener(0, holder.binding, adapter, item))
        }
        // Shows or hides both disabled logo marks together; bindCollectState passes true when the
        // item is sold out and false otherwise.
        @JvmStatic
        fun setDisabledOverlay(binding: CardItemBinding, disabled: Boolean) {
            val logo = binding.flashSaleLogo as StoreLogoBinding
            logo.ivFlashDisabled.visibility = if (disabled) View.VISIBLE else View.GONE
            logo.ivSeltaRiaRimDisabled.visibility = if (disabled) View.VISIBLE else View.GONE
        }
    }
}
