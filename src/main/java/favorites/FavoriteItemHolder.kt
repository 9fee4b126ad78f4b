package favorites

import com.app.tgtg.model.remote.item.response.Item
import app.ui.binding.ItemBinding
import app.ui2.DiscountLabelMapper
import com.app.tgtg.customview.FavoriteIconView

/**
 * Groups an item with its binding and callbacks; changeListener may be null.
 */
class FavoriteItemHolder(val item: Item, val itemBinding: ItemBinding, val itemChangedCallback: ItemChangedCallback, val changeListener: DiscountLabelMapper?) {
    /** The list's callback (the favourites tab), told when the card is tapped. */
    val listener: ItemChangedCallback get() = itemChangedCallback

    /** The card's binding (the same as [itemBinding]). */
    val binding: ItemBinding get() = itemBinding

    /** The card's favourite icon. */
    val favoriteIcon: FavoriteIconView get() = itemBinding.favIcon

    /** A tap on the favourite icon: toggles the favourite (ActionDispatcher type 0). */
    fun onFavoriteIconClicked() {
        ActionDispatcher(0, this).handleClick(itemBinding.favIcon)
    }

    /** A tap on the card: opens the item. */
    fun onRootClicked() {
        com.adyen.checkout.qrcode.b_2(11, this).onClick(itemBinding.root)
    }
}
