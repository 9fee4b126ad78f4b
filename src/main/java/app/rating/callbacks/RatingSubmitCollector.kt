package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import f0.g0_2
import kotlinx.coroutines.CoroutineScope
import app.animation2.d0_2

// Follows the view model's pager events for as long as the scope lives
class RatingSubmitCollector(
    private val fragment: RatingQuestionsFragment,
    private val ratingQuestionsPagerState: g0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting and ends only when the flow completes or the scope is
        // cancelled.
        fragment.viewModel.enablePagerScroll.collect(d0_2(7, ratingQuestionsPagerState))
    }
}
