/*
 * Binds a list entry holding a group of items into a card. The info and browse buttons call back
 * into the adapter, and a nested recycler view shows the entry's items. Clicks on those items
 * reach the callback provider through ItemClickReference.
 */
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
    val binding: SeltaRiaFavoriteCardBinding,
    private val itemChangedCallback: ComponentProvider
) : CallbackItemHolder(binding, itemChangedCallback) {

    override fun bind(item: ListItem?) {
        val items = item?.items
        // A null or empty item list returns early, leaving the card's previous listeners and
        // adapter in place.
        if(items == null || items.isEmpty()) return
        binding.info.setClick {
            adapter.onInfoClicked(position)
        }
        binding.btnBrowseBucket.setClick {
            adapter.onBrowseBucketClicked()
        }
        // Null items are dropped before the nested adapter receives the list.
        binding.recyclerView.adapter = SeltaRiaAdapter(
            item?.items?.filterNotNull() ?: emptyList(),
            ItemClickReference(itemChangedCallback)
        )
    }

    override fun bindEmpty() = Unit

    /** The inflater the info icon's deals popup is built with. */
    val inflater: LayoutInflater get() = layoutInflater
}

/** The flash-sale bucket's holder under the name the click dispatcher reads it by. */
internal typealias SeltaRiaHolder = SeltaRiaBucketHolder
