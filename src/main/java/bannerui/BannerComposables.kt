package bannerui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import banner.BannerOrigin
import com.app.tgtg.R
import orderui.OrderComposables

/** The banners that the compiled screens draw with the composer in hand. */
object BannerComposables {
    /**
     * How badges are earned, opened from [origin]'s page: the date the last badge was achieved ([achievedDate], "*"
     * while none is known), a close and an action that both hand back to the page.
     */
    @JvmStatic
    fun AchievementBanner(
        modifier: Modifier?,
        origin: BannerOrigin,
        achievedDate: String,
        onClose: Function0<*>,
        onAction: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = OrderComposables.runComposable(composer, 0) {
        Card((modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.badges_page_info_header), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.badges_banner_body_process))
                Text(achievedDate)
                Row {
                    TextButton(onClick = { onClose() }) { Text(stringResource(R.string.close)) }
                    TextButton(onClick = { onAction() }) { Text(stringResource(R.string.badges_page_info_body_2)) }
                }
            }
        }
    }
}
