package app.itemdetails

import com.app.tgtg.model.remote.item.response.ManufacturerItem
import app.ui.binding.StoreItemBindingBase
import itemlist.ItemClickListener

/**
 * Holds an optional item, the row binding it fills and an optional callback.
 */
class ItemViewBinding(
    val item: ManufacturerItem?,
    val binding: StoreItemBindingBase,
    val callback: ItemClickListener?,
) {
    /** The callback a tap on the card goes to. */
    val listener: ItemClickListener? get() = callback
}
