// The Compose runtime's state factories under the name the lazy layout's pinning calls (package support); merged
// into it, two composables of the screens' adapter (a titled row, a badge's card), drawn on the served composer.
package support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

object ComposeSupport {
    fun mutableIntStateOf(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** A row of [title] over [subtitle]; a tap runs [onClick]. Drawn on [composer]. */
    @JvmStatic
    fun titledItem(modifier: androidx.compose.ui.Modifier?, title: String?, subtitle: String?, onClick: Function0<*>?,
                   composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer!!, changed) {
            androidx.compose.foundation.layout.Column((modifier ?: androidx.compose.ui.Modifier).clickable { onClick?.invoke() }) {
                androidx.compose.material3.Text(title.orEmpty(), style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                androidx.compose.material3.Text(subtitle.orEmpty(), style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            }
        }

    /** [badge]'s card, as the badges screen of [viewModel] lists it; a tap hands the badge to [onClick]. */
    @JvmStatic
    fun badgeItem(modifier: androidx.compose.ui.Modifier?, badge: com.app.tgtg.model.remote.badge.Badge?,
                  viewModel: com.app.tgtg.activities.badges.BadgesViewModel?, onClick: Function1<*, *>?,
                  composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        badges.BadgeViews.badgeCard(modifier, badge, onClick, composer, changed, defaults)
}
