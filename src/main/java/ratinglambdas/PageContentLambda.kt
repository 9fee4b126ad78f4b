package ratinglambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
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
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, 0) {
            Box(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                RatingQuestionsFragment.QuestionPage(fragment, page, focusRequester, moveToNextQuestion, currentComposer, 0)
            }
        }
}
