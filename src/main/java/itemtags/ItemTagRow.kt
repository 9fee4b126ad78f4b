package itemtags

import androidx.compose.runtime.Composable
import app.checkout.overview.ItemTagsContent
import com.app.tgtg.model.remote.item.ItemTagInfo

/** The item card's tags in one row: [ItemTagsContent]'s row layout, a pill a tag. */
@Composable
fun ItemTagRow(tags: List<ItemTagInfo>) {
    ItemTagsContent(0, tags).renderContent()
}
