/*
 * Turns events raised by bucket views into changes on a BucketAdapter, with the kind fixed at
 * construction. Kind 0 treats the argument as a DiscoverRow to delete, and any other kind treats
 * it as an Impression to forward. Both casts are unchecked, so a mismatched argument throws
 * ClassCastException.
 */
package app.discover.view

import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import app.model.Impression

class BucketEventListener(private val adapter: BucketAdapter, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val index = adapter.indexOfRow(p1 as DiscoverRow)
                // If no row of the same class is present, nothing changes and removalCallback is
                // not called.
                if (index != -1) {
                    adapter.items.removeAt(index)
                    // Notifying right after removal keeps RecyclerView positions in step with
                    // items.
                    adapter.notifyItemRemoved(index)
                    this.adapter.removalCallback?.invoke()
                }
            }
            else -> {
                val impression = p1 as Impression
                val it = this.adapter.impressionListener
                if (it != null) {
                    it.invoke(impression)
                }
            }
        }
    }
}
