package itemtags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.tgtg.model.remote.item.ItemTagInfo

/** The item card's tags in one row, each as a small pill with its short text; tags without one are left out. */
@Composable
fun ItemTagRow(tags: List<ItemTagInfo>) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (tag in tags) {
            val text = tag.shortText ?: continue
            Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp)) {
                Text(text = text, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
            }
        }
    }
}
