/*
 * Decides, after a 300 ms wait, whether an item gets an impression, keying
 * impressionHelper.pendingItems to skip repeats.
 */
package app.ui2

import android.view.View
import app.model.Impression
import app.impression.ItemScope
import com.app.tgtg.model.remote.item.response.BasicItem
import com.google.android.gms.internal.measurement.k4_2
import kotlinx.coroutines.delay

suspend fun pendingItemCoroutine(
    impressionHelper: ImpressionHelper,
    id: String,
    view: View,
    item: BasicItem,
    itemListState: ItemScope,
    itemName: String?,
    column: Int,
    row: Int
): Impression? {
    // Returns null at once when the key is already pending or k4_2.x(view) is false.
    if (impressionHelper.pendingItems.containsKey(id) || !k4_2.x(view)) return null
    impressionHelper.pendingItems[id] = item
    delay(300)
    return if (k4_2.x(view)) {
        impressionHelper.createImpression(item, itemListState, itemName, column, row)
    } else {
        // Only a failed second check removes the key; after an impression is created it stays, so
        // later calls with that id return null.
        impressionHelper.pendingItems.remove(id)
        null
    }
}
