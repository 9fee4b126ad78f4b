package itemtag

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.app.tgtg.model.remote.item.ItemTagInfo
import util.ViewUtils

/** An item's tag as a small pill with its short text, else its long text, in its tag's colours. */
@Composable
fun ItemTag(tag: ItemTagInfo) {
    TagPill(tag, ViewUtils.tagBackgroundColor(tag.id), ViewUtils.tagTextColor(tag.id))
}

/** The dynamic-price tag: the same pill, in yellow, which sets a raised price apart from the other tags. */
@Composable
fun UpliftedItemTag(tag: ItemTagInfo) {
    TagPill(tag, AppColors.Color09, AppColors.Color01)
}

@Composable
private fun TagPill(tag: ItemTagInfo, background: Color, text: Color) {
    Surface(shape = RoundedCornerShape(4.dp), color = background) {
        Text(
            text = tag.shortText ?: tag.longText ?: "",
            color = text,
            fontSize = 12.sp,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
