package itemlist

import androidx.databinding.i_2 as ViewDataBinding

/**
 * Final binding item holder.
 * @param itemBinding The binding with the inflated item.
 * @param adapterCallback The item click listener.
 */
abstract class FinalBindingItemHolder(
    itemBinding: ViewDataBinding,
    adapterCallback: ItemClickListener
) : BaseItemHolder(itemBinding.root) {
    /**
     * Performs view binding for the item.
     * @param item The generic [ListItem] for binding.
     */
    abstract fun bind(item: ListItem?)

    /**
     * Final no-op: subclasses cannot override it, so this holder shows nothing when there is no
     * item data.
     */
    final override fun bindEmpty() {
    }
}
