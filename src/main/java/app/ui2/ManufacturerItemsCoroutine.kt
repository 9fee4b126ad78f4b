/*
 * Reports impressions for manufacturer entries. Each entry with an item id and a view goes through
 * pendingItemCoroutine, and each non-null Impression goes to pendingItemCoroutinesExecuted.
 */
package app.ui2

import app.model.Impression
import app.impression.ItemScope
import app.itemdetails.ManufacturerEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun manufacturerItemsCoroutine(
    manufacturerItems: List<ManufacturerEntry?>,
    impressionHelper: ImpressionHelper,
    reference: ItemScope,
    pendingItemCoroutinesExecuted: (Impression) -> Unit
) {
    manufacturerItems.forEach { entry ->
        entry?.item?.information?.itemId?.let { id ->
            entry.view?.let { itemView ->
                val value = withContext(Dispatchers.Default) {
                    // withContext suspends until this entry is done, so entries are checked one
                    // after another; the key is the id followed by reference's string form, with
                    // no item name.
                    pendingItemCoroutine(
                        impressionHelper, id.plus(reference),
                        itemView, entry.item, reference, null, entry.columnIndex, entry.rowIndex
                    )
                }
                value?.let { impression -> pendingItemCoroutinesExecuted.invoke(impression) }
            }
        }
    }
}
