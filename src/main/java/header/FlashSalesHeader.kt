package header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * The flash-sale item's header: back and favourite buttons, the item and store names (faded as the header
 * collapses, [collapseProgress] 1 open to 0 collapsed), a "new" badge and a banner with [timeLeft]; a tap on
 * the banner is reported with the item and the time left. [active] is false once the sale has run out.
 */
@Composable
fun FlashSalesImageHeader(
    modifier: Modifier,
    active: Boolean,
    topPadding: Dp,
    collapseProgress: Float,
    item: SeltaRiaItem,
    showNewBadge: Boolean,
    timeLeft: String,
    onFavoriteClick: () -> Unit,
    onBackClick: () -> Unit,
    onBannerClick: (Any?, Any?) -> Unit,
) {
    Box(modifier.background(if (active) Color(0xFF00615F) else Color.Gray).padding(top = topPadding)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            TextButton(onClick = onBackClick) { Text("<", color = Color.White) }
            Column(Modifier.weight(1f).alpha(collapseProgress.coerceIn(0f, 1f))) {
                Text(item.information.name ?: item.displayName, color = Color.White)
                Text(item.store?.storeName ?: "", color = Color.White)
                if (showNewBadge) Text("NEW", color = Color.Yellow)
            }
            TextButton(onClick = onFavoriteClick) { Text(if (item.favorite) "♥" else "♡", color = Color.White) }
        }
        Text(
            timeLeft,
            Modifier.align(Alignment.BottomCenter).clickable { onBannerClick(item, timeLeft) }.padding(8.dp),
            color = Color.White,
        )
    }
}

/** The item's average rating and how many ratings it rests on; nothing when it has none. */
@Composable
fun RatingRow(item: SeltaRiaItem) {
    val rating = item.information.averageOverallRating ?: return
    Text("★ %.1f (%d)".format(rating.rating, rating.ratingCount), Modifier.padding(horizontal = 16.dp))
}
