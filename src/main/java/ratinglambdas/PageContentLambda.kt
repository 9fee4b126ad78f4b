package ratinglambdas

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

/**
 * The rating questions pager's page content. Kind 1: the question of the page, its input taking [focusRequester], an
 * answer that moves on running [moveToNextQuestion].
 */
class PageContentLambda(
    private val kind: Int,
    private val fragment: RatingQuestionsFragment,
    private val focusRequester: FocusRequester,
    private val moveToNextQuestion: Function0<Unit>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        RatingQuestionsFragment.QuestionPage(fragment, page, focusRequester, moveToNextQuestion, composer, 0)
    }
}
