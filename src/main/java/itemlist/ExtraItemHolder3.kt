package itemlist

import androidx.databinding.i_2 as ViewDataBinding

/**
 * Extra item holder 3.
 * @param itemBinding The binding with the inflated item.
 * @param adapterCallback The item click listener.
 */
abstract class ExtraItemHolder3(
    itemBinding: ViewDataBinding,
    adapterCallback: ItemClickListener
) : BaseItemHolder(itemBinding.root) {
    /**
     * Performs view binding for the item.
     * @param item The generic [ListItem] for binding.
     */
    abstract fun bind(item: ListItem?)
}
