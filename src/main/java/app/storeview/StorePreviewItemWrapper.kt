package app.storeview

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * A row of the store preview list: either one magic bag (MagicBagRow) or the flash sales row
 * (SeltaRiaRow).
 */
sealed class StorePreviewItemWrapper {

    /** The flash sales row: all shown flash sales items of the store. */
    abstract class SeltaRia : StorePreviewItemWrapper() {
        abstract val items: List<BasicItem>
    }

    /** A row of one magic bag. */
    abstract class MagicBag : StorePreviewItemWrapper() {
        abstract val item: BasicItem
    }
}
