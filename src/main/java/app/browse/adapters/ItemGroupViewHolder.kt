/*
 * Holds one row of a MultipleStoreAdapter through its MultipleStoreItemBinding, along with the
 * group of items shown, a job slot and its own coroutine scope. countdownUpdate returns a callback
 * that writes the remaining time into the banner timer. Clicks go through adapter.dataSource,
 * which is cast to JalriLinFragment.
 */
package app.browse.adapters

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import jalrilin.JalriLinFragment
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import app.browse.adapters.MultipleStoreItemBinding as HeaderListLayoutBinding
import ho.c2_2
import ho.p0_2
import util.ViewUtils

/**
 * The row root is binding.container cast to RelativeLayout. The holder itself is the click
 * listener, through onClick.
 */
class ItemGroupViewHolder(private val adapter: MultipleStoreAdapter, val binding: HeaderListLayoutBinding) : RecyclerView.ViewHolder(binding.container as RelativeLayout), View.OnClickListener {
    /**
     * A null value means no group is bound, and onClick then does nothing.
     */
    var items: List<BasicItem>? = null
    var job: c2_2? = null

    /**
     * Each holder builds its own scope from p0_2.a, which lazyValue exposes.
     */
    val scope: CoroutineScope = CoroutineScope(p0_2.a)

    /** The scope the row's flash-sale countdown runs in. */
    val lazyValue: CoroutineScope
        get() = scope

    /** Shows the time left to collect as "HH:MM" on each countdown tick ("00:00" once it ran out). */
    fun countdownUpdate(): (Long) -> Unit = { millisLeft ->
        binding.tvSeltaRiaBannerTitleTimer.text = if (millisLeft > 0) {
            (millisLeft / 3600000).toString().padStart(2, '0') + ":" +
                (millisLeft % 3600000 / 60000).toString().padStart(2, '0')
        } else {
            "00:00"
        }
    }

    override fun onClick(v: View) {
        val groupItems = items ?: return
        val context = itemView.context

        // When offline, the click is ignored.
        if (ViewUtils.isConnected(context)) {
            val dataSource = adapter.dataSource
            // Only the first item is used. A group of 3 opens the store preview for groupItems[0],
            // while a single-item group opens that item directly. Without a dataSource, neither
            // happens.
            if (groupItems.size > 1 && dataSource != null) {
                (dataSource as JalriLinFragment).showStorePreview(groupItems[0])

            } else if (dataSource != null) {
                (dataSource as JalriLinFragment).openItem(groupItems[0])
            }
        }
    }
}
