package app.browse.adapters

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import jalrilin.JalriLinFragment
import com.app.tgtg.model.remote.item.response.BasicItem
import coroutines.CoroutineLauncher
import databinding.HeaderListLayoutBinding
import ho.c2_2
import ho.p0_2
import scopes.CoroutineScopeHolder
import utils.isConnected

class ItemGroupViewHolder(private val adapter: MultipleStoreAdapter, val binding: HeaderListLayoutBinding) : RecyclerView.ViewHolder(binding.container as RelativeLayout), View.OnClickListener {
    var items: List<BasicItem>? = null
    var job: c2_2? = null

    val scope: CoroutineScopeHolder = CoroutineLauncher.createScope(p0_2.a)

    override fun onClick(v: View) {
        // Taps do nothing until items is set.
        val groupItems = items ?: return
        val context = itemView.context

        // Taps are ignored while offline.
        if (context.isConnected()) {
            val dataSource = adapter.dataSource
            // With several items, the first item's store is previewed. Otherwise the first item
            // opens directly. Without a dataSource the tap does nothing.
            if (groupItems.size > 1 && dataSource != null) {
                (dataSource as JalriLinFragment).showStorePreview(groupItems[0])

            } else if (dataSource != null) {
                (dataSource as JalriLinFragment).openItem(groupItems[0])
            }
        }
    }
}
