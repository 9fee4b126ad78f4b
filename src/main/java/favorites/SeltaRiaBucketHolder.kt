package favorites

import android.view.LayoutInflater
import app.ui.binding.SeltaRiaFavoriteCardBinding
import app.flashsale.ui.SeltaRiaAdapter
import itemlist.CallbackItemHolder
import itemlist.ListItem
import util.setClick

internal class SeltaRiaBucketHolder(
    private val adapter: ItemListAdapter,
    private val layoutInflater: LayoutInflater,
    private val binding: SeltaRiaFavoriteCardBinding,
    private val itemChangedCallback: ComponentProvider
) : CallbackItemHolder(binding, itemChangedCallback) {

    override fun bind(item: ListItem?) {
        val items = item?.items
        // A null or empty list returns early and keeps whatever was bound to this view before.
        if(items == null || items.isEmpty()) return
        binding.info.setClick {
            adapter.onInfoClicked(position)
        }
        binding.btnBrowseBucket.setClick {
            adapter.onBrowseBucketClicked()
        }
        // A new adapter is built on every bind, with null items dropped.
        binding.recyclerView.adapter = SeltaRiaAdapter(
            item?.items?.filterNotNull() ?: emptyList(),
            ItemClickReference(itemChangedCallback)
        )
    }

    override fun bindEmpty() = Unit
}
