/*
 * Records one of four yes/no answers on the fragment's view model, chosen by the type code, then
 * calls the next-question callback.
 */
package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

// Stores a yes/no answer selected by the type, then moves on
class RatingFlagSetter(
    private val fragment: RatingQuestionsFragment,
    private val nextQuestionCallback: () -> Unit,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        // Types 1, 3 and 5 store true and types 2, 4 and 6 store false for the first three
        // answers; type 0 stores false for the fourth, and any other type, such as 7, stores true
        // for it.
        when (type) {
            0 -> fragment.viewModel.fourthYesNoAnswer.k(false)
            1 -> fragment.viewModel.firstYesNoAnswer.k(true)
            2 -> fragment.viewModel.firstYesNoAnswer.k(false)
            3 -> fragment.viewModel.secondYesNoAnswer.k(true)
            4 -> fragment.viewModel.secondYesNoAnswer.k(false)
            5 -> fragment.viewModel.thirdYesNoAnswer.k(true)
            6 -> fragment.viewModel.thirdYesNoAnswer.k(false)
            else -> fragment.viewModel.fourthYesNoAnswer.k(true)
        }
        // Called only after the answer has been written.
        nextQuestionCallback.invoke()
    }
}
