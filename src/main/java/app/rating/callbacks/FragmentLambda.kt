package app.rating.callbacks

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

/** The rating questions fragment's own callbacks by kind. Kind 3: close, which finishes the rating without a result. */
class FragmentLambda(private val fragment: RatingQuestionsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> fragment.requireActivity().finish()
        }
    }
}
