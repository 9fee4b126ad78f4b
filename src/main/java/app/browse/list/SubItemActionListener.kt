package app.browse.list

import com.app.tgtg.model.remote.item.response.BasicItem

/** The owner of the map's item rows: what a tap on an item or on a store's row opens. */
interface SubItemActionListener {

    /** Opens the item's own screen. */
    fun openItem(item: BasicItem)

    /** Shows the store of [item] with its items in a preview. */
    fun showStorePreview(item: BasicItem)

    /**
     * A tap on a row of one store's [items]: the [selected] item, or the only one, opens; a store
     * with several items opens its preview.
     */
    operator fun invoke(items: List<BasicItem>, selected: BasicItem?) {
        when {
            selected != null -> openItem(selected)
            items.size == 1 -> openItem(items[0])
            items.isNotEmpty() -> showStorePreview(items[0])
        }
    }
}
