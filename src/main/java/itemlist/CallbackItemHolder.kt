package itemlist

import androidx.databinding.i_2 as ViewDataBinding

/**
 * Callback item holder.
 * @param itemBinding The binding with the inflated item.
 * @param adapterCallback The item click listener.
 */
abstract class CallbackItemHolder(
    itemBinding: m5.a_2,
    adapterCallback: ItemClickListener
) : BaseItemHolder(itemBinding.root) {
    /**
     * Performs view binding for the item.
     * @param item The generic [ListItem] for binding.
     */
    abstract fun bind(item: ListItem?)

    /**
     * No-op: subclasses get their data through bind. Override this if the holder must also render
     * without an item.
     */
    override fun bindEmpty() {
    }
}
