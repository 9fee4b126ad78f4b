/*
 * Subcomposes and measures lazy items by index and caches the results, so each index is composed
 * and measured at most once per measurer.
 */
package app.ui.lazy

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

internal class LazySubcomposeMeasurer (
    private val itemContentFactory: ItemContentFactory,
    private val subcomposeMeasureScope: SubcomposeMeasureScope
) : MeasureScope by subcomposeMeasureScope {

    private val measuredItemsCache = hashMapOf<Int, List<Placeable>>()
    private val itemProvider = itemContentFactory.itemProvider()

    /**
     * The key and content type come from itemProvider, and the content comes from
     * itemContentFactory. Later calls for the same index return the cached placeables without
     * measuring again, whatever constraints they pass.
     */
    fun measureItem(index: Int, constraints: Constraints): List<Placeable> {
        return measuredItemsCache.getOrPut(index) {
            val key = itemProvider.getKey(index)
            val contentType = itemProvider.getContentType(index)
            val itemContent = itemContentFactory.getContent(key, index, contentType)
            subcomposeMeasureScope.subcompose(key, itemContent).map { it.measure(constraints) }
        }
    }
}
