package itemlist

import app.ui.binding.LoadingItemBinding

/**
 * Loading item holder.
 * @param loadItemBinding The binding with the inflated item.
 */
internal class LoadingItemHolder(
    loadItemBinding: LoadingItemBinding
) : BaseItemHolder(loadItemBinding.root) {

    /**
     * ItemAdapter calls bindEmpty for view type 0, which only loading rows get.
     */
    override fun bindEmpty() {

    }
}
