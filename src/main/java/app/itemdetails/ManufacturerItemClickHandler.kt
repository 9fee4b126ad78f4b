package app.itemdetails

import com.app.tgtg.model.remote.item.response.ManufacturerItem

/** Told when a product card of a gallery row of the delivered-products list is tapped. */
interface ManufacturerItemClickHandler {
    fun onItemClicked(item: ManufacturerItem?)
}
