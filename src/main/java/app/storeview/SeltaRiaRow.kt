/*
 * Row wrapper for a single item; equality and hash follow the wrapped item, so rows built
 * separately from the same item match when a list removes by equality.
 */
package app.storeview

import com.app.tgtg.model.remote.item.response.BasicItem

class MagicBagRow(override val item: BasicItem) : StorePreviewItemWrapper.MagicBag() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagicBagRow) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "MagicBag(item=$item)"
    }
}
