/*
 * Runs deferred item-view work chosen by type. Type 0 builds and returns a TimeChangeReceiver with
 * code 2 for the activity, and any other type hides the overlay through animateOverlay(false) and
 * returns Unit.
 */
package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import app.concurrent.TimeChangeReceiver

class ItemViewDeferredAction(
    private val activity: ItemViewActivity,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> TimeChangeReceiver(
                2,
                activity
            )
            else -> {
                ItemViewActivity.animateOverlay(activity, false)
                Unit
            }
        }
    }
}
