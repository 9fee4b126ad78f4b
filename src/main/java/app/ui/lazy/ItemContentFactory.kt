package app.ui.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Gives each item of a lazy layout its content, through the current item provider: the measurer subcomposes it
 * under the item's key, and the reuse policy compares content types.
 */
internal class ItemContentFactory(private val provider: () -> LazyLayoutItemProvider) {

    fun itemProvider(): LazyLayoutItemProvider = provider()

    /** The content type of the item with [key], or null when no item has that key now. */
    fun getContentType(key: Any?): Any? {
        if (key == null) return null
        val itemProvider = provider()
        val index = itemProvider.getIndexOf(key)
        return if (index != -1) itemProvider.getContentType(index) else null
    }

    fun getContent(key: Any, index: Int, @Suppress("UNUSED_PARAMETER") contentType: Any?): @Composable () -> Unit = {
        provider().renderItem(index, key, currentComposer, 0)
    }
}
