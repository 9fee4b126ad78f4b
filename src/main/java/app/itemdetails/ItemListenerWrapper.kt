/*
 * Forwards item updates and dismissals to an optional NpsItemListener; both mode branches make the
 * same call, and a null delegate makes every call a no-op.
 */
package app.itemdetails

import app.nps.NpsItem
import app.nps.NpsItemListener

class ItemListenerWrapper(
    private val delegate: NpsItemListener?,
    private val mode: Int
) : NpsItemListener {
    override fun onItemUpdated(item: NpsItem, position: Int) {
        if (mode == 0) {
            delegate?.onItemUpdated(item, position)
        } else {
            delegate?.onItemUpdated(item, position)
        }
    }

    override fun onItemDismissed(position: Int) {
        if (mode == 0) {
            delegate?.onItemDismissed(position)
        } else {
            delegate?.onItemDismissed(position)
        }
    }
}
