package app.itemdetails

import app.ui.binding.ItemGalleryBinding

class ManufacturerItemState(
        val items: List<*>?,
        val itemBinding: ItemGalleryBinding,
        val changeCallback: ComponentMarker?,
) {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val cache = LinkedHashMap<Any?, Any?>()
}
