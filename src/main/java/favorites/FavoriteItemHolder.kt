package favorites

import com.app.tgtg.model.remote.item.response.Item
import app.ui.binding.ItemBinding
import app.ui2.DiscountLabelMapper

/**
 * Groups an item with its binding and callbacks; changeListener may be null.
 */
class FavoriteItemHolder(val item: Item, val itemBinding: ItemBinding, val itemChangedCallback: ItemChangedCallback, val changeListener: DiscountLabelMapper?) {
    /** The list's callback (the favourites tab), told when the card is tapped. */
    val listener: ItemChangedCallback get() = itemChangedCallback

    /** The row's binding, as the favourite toggle reads it. */
    val binding: ItemBinding get() = itemBinding

    /** The heart was tapped: the favourite dispatcher flips the item and updates the list. */
    fun onFavoriteIconClicked() {
        ActionDispatcher(0, this).invoke(itemBinding.favIcon)
    }

    /** The row was tapped: the list's owner opens the item. */
    fun onRootClicked() {
        (listener as FavoritesFragment).onItemClicked(item)
    }
}
