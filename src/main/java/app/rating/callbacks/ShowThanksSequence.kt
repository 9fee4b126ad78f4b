/*
 * Plays the closing sequence. It sets the loading flag, waits 600 ms, sets the thanks flag and
 * waits another 600 ms. It then calls finishWithRating(true) on the fragment and opens
 * toThanksFragment.
 */
package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ShowThanksSequence(
    private val loadingState: MutableState<Boolean>,
    private val thanksState: MutableState<Boolean>,
    private val fragment: RatingQuestionsFragment
) {
    suspend operator fun invoke() {
        loadingState.value = true
        delay(600)

        thanksState.value = true
        delay(600)

        fragment.finishWithRating(true)
        // open the thanks screen
        qj.b_2.S(fragment).l(com.app.tgtg.R.id.toThanksFragment, null)
    }
}
