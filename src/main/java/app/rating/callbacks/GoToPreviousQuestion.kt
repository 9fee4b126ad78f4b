/*
 * Scrolls the rating questions pager back by one page, or by two when canAdvance rejects the
 * previous page. It does nothing when the pager cannot scroll backward.
 */
package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class GoToPreviousQuestion(
    private val fragment: RatingQuestionsFragment,
    private val pagerState: PagerState
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        if (pagerState.canScrollBackward) {
            // Skip the previous page when it is not to be shown
            if (fragment.viewModel.canAdvance(pagerState.currentPage - 1)) {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            } else {
                // From page 3, with page 2 rejected by canAdvance, this animates to page 1.
                pagerState.animateScrollToPage(pagerState.currentPage - 2)
            }

        }
    }
}
