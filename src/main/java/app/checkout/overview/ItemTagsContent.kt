/*
 * Renders a list of item tags as a composable and also acts as a two-argument function. Variants 0
 * and 1 draw the tags through renderContent, with a horizontal row for 0 and a vertical column for
 * 1. Any other variant hands the tags to a DeferredTask on the app executor.
 */
package app.checkout.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.item.ItemTagInfo
import concurrency.AppExecutor
import itemtag.ItemTag
import itemtag.UpliftedItemTag
import tasks.DeferredTask

class ItemTagsContent(val variant: Int, val itemTags: List<ItemTagInfo>) : (Any?, Any?) -> Unit {

    @Composable
    fun renderContent() {
        // Tags with id DYNAMIC_PRICE get the uplifted style; each tag is followed by an 8 dp
        // spacer, including the last.
        if (variant == 0) {
            Row {
                itemTags.forEach { itemTag ->
                    when (itemTag.id) {
                        "DYNAMIC_PRICE" -> UpliftedItemTag(itemTag)
                        else -> ItemTag(itemTag)
                    }
                    Spacer(Modifier.width(8.dp))
                }
                // An empty list in the row layout shows one X_ITEMS_LEFT tag with empty text
                // instead, while the column shows nothing.
                if (itemTags.isEmpty()) {
                    ItemTag(ItemTagInfo("X_ITEMS_LEFT", ""))
                }
            }
        } else {
            Column {
                itemTags.forEach { itemTag ->
                    when (itemTag.id) {
                        "DYNAMIC_PRICE" -> UpliftedItemTag(itemTag)
                        else -> ItemTag(itemTag)
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0, 1 -> {
                // A compiled composable lambda takes the composer and its change flags as plain arguments
                val content: @Composable () -> Unit = { renderContent() }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(first as Composer, (second as Number).toInt())
            }
            else -> {
                val value = second as Int?
                val task = DeferredTask(value, 15, itemTags)
                // Scheduling failures are ignored
                try {
                    AppExecutor.getExecutor().execute(task)
                } catch (e: Exception) {
                }
            }
        }
    }
}
