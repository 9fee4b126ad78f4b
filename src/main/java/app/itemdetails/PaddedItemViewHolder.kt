/*
 * A row holder that ignores the list item and sets its container's padding from the position
 * passed at construction. The sides always get 26 dp.
 */
package app.itemdetails

import app.ui.binding.AbstractContainerBinding
import itemlist.FinalBindingItemHolder
import itemlist.ItemClickListener
import itemlist.ListItem
import util.ViewUtils

internal class PaddedItemViewHolder(itemBinding: AbstractContainerBinding, private val position: Int, itemChangedCallback: ItemClickListener) : FinalBindingItemHolder(itemBinding, itemChangedCallback) {
    private val binding: AbstractContainerBinding

    init {
        this.binding = itemBinding
    }

    override fun bind(listItem: ListItem?) {
        // Positions above zero get 48 dp top and bottom; zero or any negative position gets 96 dp.
        // The choice stays fixed for this holder whatever it is later bound to.
        if (position > 0) {
            binding.container.setPadding(
                ViewUtils.dpToPx(26), ViewUtils.dpToPx(48),
                ViewUtils.dpToPx(26), ViewUtils.dpToPx(48)
            )
        } else {
            binding.container.setPadding(
                ViewUtils.dpToPx(26), ViewUtils.dpToPx(96),
                ViewUtils.dpToPx(26), ViewUtils.dpToPx(96)
            )
        }
    }
}
