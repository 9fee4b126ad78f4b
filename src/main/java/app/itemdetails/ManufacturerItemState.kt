/*
 * Holds the state of one gallery row: its items cast to manufacturer items, the binding it renders
 * into, an optional click callback and an insertion-ordered cache map. Each getter returns the
 * same object as the property it mirrors.
 */
package app.itemdetails

import app.ui.binding.ItemGalleryBinding
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import itemlist.ItemClickListener

class ManufacturerItemState(
        items: List<*>?,
        val itemBinding: ItemGalleryBinding,
        val changeCallback: ItemClickListener?,
) {
    val cache = LinkedHashMap<Any?, Any?>()

    /** The row's products (a gallery row holds manufacturer items only). */
    @Suppress("UNCHECKED_CAST")
    val items: List<ManufacturerItem?>? = items as List<ManufacturerItem?>?

    val cacheValue: LinkedHashMap<Any?, Any?> get() = cache
    val itemBindingValue: ItemGalleryBinding get() = itemBinding
    val callbackValue: ItemClickListener? get() = changeCallback
}
