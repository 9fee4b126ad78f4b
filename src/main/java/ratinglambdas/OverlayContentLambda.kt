/*
 * Fills a box with a linear progress bar for the rating pager. invoke runs Progress on the given
 * composer, and the bar reads submitting, the pager's current page and stepCount whenever it works
 * out its fraction.
 */
package ratinglambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The rating questions screen's overlay content. Kind 1: the progress through the [stepCount] questions, the page shown
 * counted as done; full while [submitting].
 */
class OverlayContentLambda(
    private val submitting: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val stepCount: Int,
    private val kind: Int
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) { Progress() }

    @Composable
    private fun Progress() {
        // The fraction is read in a lambda, so it follows page changes. A stepCount of zero gives
        // 1 instead of a division by zero. Example: page index 1 of 4 steps gives (1 + 1) / 4 =
        // 0.5.
        LinearProgressIndicator(
            progress = { if (submitting.value || stepCount == 0) 1f else (pagerState.currentPage + 1f) / stepCount },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
