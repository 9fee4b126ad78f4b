// HorizontalPager as the rating questions screen's compiled content calls it (f0.p_2.a on Compose's own composer): the
// served pager lays out the pages of the state and draws each through the compiled page content.
package f0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RatingQuestionsPager {
    fun draw(state: PagerState, modifier: Modifier, beyondBoundsPageCount: Int, verticalAlignment: Any?, userScrollEnabled: Boolean,
             reverseLayout: Boolean, pageContent: Function4<PagerScope, Int, Composer, Int, Unit>, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, 0) {
            HorizontalPager(state, modifier, PaddingValues(0.dp), PageSize.Fill, beyondBoundsPageCount, 0.dp,
                verticalAlignment as? Alignment.Vertical ?: Alignment.CenterVertically, userScrollEnabled = userScrollEnabled,
                reverseLayout = reverseLayout) { page ->
                pageContent.invoke(this, page, currentComposer, 0)
            }
        }
}
