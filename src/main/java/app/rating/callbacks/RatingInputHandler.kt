/*
 * Routes one untyped value from the rating screen into the fragment's view model, and the tag
 * picks the field. Tags 0 and 2 store text for money spent and feedback, tag 1 toggles a reason,
 * and any other tag sets the star rating. The value is cast to the type the tag expects, so a
 * mismatch throws ClassCastException.
 */
package app.rating.callbacks

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import kotlinx.coroutines.launch
import reasons.RatingReason
import nb.RatingCollector

// Handles text input, reason toggling and rating changes, selected by the tag
class RatingInputHandler(
    private val fragment: RatingQuestionsFragment,
    val tag: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (tag) {
            0 -> fragment.viewModel.moneySpent.k(value as String)
            1 -> {
                val reason = value as RatingReason
                val selectedReasons = fragment.viewModel.selectedRatingReasons
                val current = selectedReasons.value as List<RatingReason>
                // An existing reason is removed, with every equal entry filtered out; otherwise it
                // is appended. A new list is stored each time.
                if (current.contains(reason)) {
                    selectedReasons.k(current.filter { it != reason })
                } else {
                    selectedReasons.k(current + listOf(reason))
                }
            }
            2 -> fragment.viewModel.feedback.k(value as String)
            else -> {
                val newRating = value as Int
                val model: RatingViewModel = fragment.viewModel
                val rating = model.rating
                // Crossing the 3-star line resets the answers to the follow-up questions
                if ((rating.value as Int) > 3 && newRating <= 3 || (rating.value as Int) <= 3 && newRating > 3) {
                    // Launched in the view model's scope, so it is not tied to the fragment's
                    // lifecycle.
                    model.viewModelScope.launch(block = RatingCollector(model))
                    model.selectedRatingReasons.k(emptyList<RatingReason>())
                    model.firstScoreAnswer.k(null)
                    model.secondScoreAnswer.k(null)
                    model.firstReasonAnswer.k(null)
                    model.secondReasonAnswer.k(null)
                    model.feedback.k("")
                    model.firstYesNoAnswer.k(null)
                    model.secondYesNoAnswer.k(null)
                    model.thirdYesNoAnswer.k(null)
                    model.fourthYesNoAnswer.k(null)
                }
                // Set after any reset, so the rating is stored whether or not the line was
                // crossed.
                rating.k(newRating)
            }
        }
    }
}
