package app.itemdetails

import app.ui.binding.ItemSimpleBinding
import itemlist.ExtraItemHolder2

/**
 * This class adds no behavior to ExtraItemHolder2; it only supplies ItemSimpleBinding.
 */
class BasicItemViewHolder(itemBinding: ItemSimpleBinding, itemChangedCallback: SeltaRiaFilter) : ExtraItemHolder2(itemBinding, itemChangedCallback) {

    private val binding = itemBinding

}
