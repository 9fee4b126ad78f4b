/*
 * Click handler for the next button. It calls c1.d_2.k with the keyboard controller, then launches
 * a coroutine in the given scope that runs a new GoToNextQuestion. The click therefore returns
 * before the page animation or the thanks sequence finishes.
 */
package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnNextClick(
    private val keyboardController: c1.e_2,
    private val scope: CoroutineScope,
    private val fragment: RatingQuestionsFragment,
    private val pagerState: PagerState,
    private val loadingState: MutableState<Boolean>,
    private val thanksState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        c1.d_2.k(keyboardController)
        scope.launch {
            GoToNextQuestion(
                fragment = fragment,
                pagerState = pagerState,
                loadingState = loadingState,
                thanksState = thanksState
            ).invoke(this)
        }
    }
}
