package itemlist

import androidx.databinding.i_2 as ViewDataBinding

/**
 * Extra item holder 2.
 * @param itemBinding The binding with the inflated item.
 * @param adapterCallback The item click listener.
 */
abstract class ExtraItemHolder2(
    itemBinding: ViewDataBinding,
    adapterCallback: ItemClickListener
) : BaseItemHolder(itemBinding.root) {

    /**
     * Final no-op, so subclasses cannot add their own binding for the no-data case.
     */
    final override fun bindEmpty() {
    }
}
