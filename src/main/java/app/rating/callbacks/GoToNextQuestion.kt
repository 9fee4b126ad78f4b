/*
 * Scrolls the rating questions pager forward by one page, or by two when the view model's
 * canAdvance rejects the next page. When the pager cannot scroll forward, it runs the thanks
 * sequence instead of scrolling.
 */
package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class GoToNextQuestion(
    private val fragment: RatingQuestionsFragment,
    private val pagerState: PagerState,
    private val loadingState: MutableState<Boolean>,
    private val thanksState: MutableState<Boolean>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val showThanks = ShowThanksSequence(
            loadingState = loadingState,
            thanksState = thanksState,
            fragment = fragment
        )

        if (pagerState.canScrollForward) {
            // Skip the next page when it is not to be shown
            if (fragment.viewModel.canAdvance(pagerState.currentPage + 1)) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            } else {
                // From page 2, with page 3 rejected by canAdvance, this animates straight to page
                // 4.
                pagerState.animateScrollToPage(pagerState.currentPage + 2)
            }

        } else {
            showThanks()
        }
    }
}
