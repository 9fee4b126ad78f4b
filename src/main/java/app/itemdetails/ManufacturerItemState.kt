package app.itemdetails

import app.ui.binding.ItemGalleryBinding
import itemlist.ItemClickListener

class ManufacturerItemState(
        val items: List<*>?,
        val itemBinding: ItemGalleryBinding,
        val changeCallback: ItemClickListener?,
) {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val cache = LinkedHashMap<Any?, Any?>()

    val cacheValue: LinkedHashMap<Any?, Any?> get() = cache
    val itemBindingValue: ItemGalleryBinding get() = itemBinding
    val callbackValue: ItemClickListener? get() = changeCallback
}
