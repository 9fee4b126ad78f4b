// Stand-in for the minified Compose runtime holder o0.r_2 that the rating questions screen takes its skip callback as:
// a Function0 that runs the callback it holds. y.SwitchLambda kind 17 builds it as the merged click of that page
// (kind 5: hide the keyboard, then go back to the previous question on the page's scope).
package o0

import app.rating.callbacks.GoToPreviousQuestion
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class r_2(private val callback: () -> Unit) : () -> Unit {
    constructor(keyboardController: c1.e_2, scope: CoroutineScope, fragment: RatingQuestionsFragment,
                pagerState: androidx.compose.foundation.pager.PagerState, kind: Int) : this(when (kind) {
        5 -> {
            {
                c1.d_2.k(keyboardController)
                scope.launch { GoToPreviousQuestion(fragment, pagerState).invoke(this) }
            }
        }
        else -> throw IllegalArgumentException("kind $kind")
    })

    override fun invoke() = callback()
}
