/*
 * Stores a score answer (tags 0 and 2) or a reason answer (tag 1 and any other tag) on the view
 * model. It then launches a coroutine in the fragment's lifecycle scope that waits 500 ms before
 * calling the next-question callback.
 */
package app.rating.callbacks

import androidx.lifecycle.lifecycleScope
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import kotlinx.coroutines.launch
import reasons.RatingReason

// Stores a score or reason answer selected by the tag, then moves on after a short delay
class RatingSelectionHandler(
    private val fragment: RatingQuestionsFragment,
    private val nextQuestionCallback: () -> Unit,
    val tag: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> {
                fragment.viewModel.firstScoreAnswer.k(value as Int)
                // The wait runs in lifecycleScope, so the callback never fires if that scope is
                // cancelled first.
                fragment.lifecycleScope.launch(block = DelayedAction(nextQuestionCallback))
            }
            1 -> {
                fragment.viewModel.firstReasonAnswer.k(value as RatingReason)
                fragment.lifecycleScope.launch(block = DelayedActionB(nextQuestionCallback))
            }
            2 -> {
                fragment.viewModel.secondScoreAnswer.k(value as Int)
                fragment.lifecycleScope.launch(block = DelayedActionC(nextQuestionCallback))
            }
            else -> {
                // Any tag other than 0, 1 or 2 ends up here and expects a RatingReason.
                fragment.viewModel.secondReasonAnswer.k(value as RatingReason)
                fragment.lifecycleScope.launch(block = DelayedActionD(nextQuestionCallback))
            }
        }
    }
}
