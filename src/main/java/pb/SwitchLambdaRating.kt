// The rating questions page's pieces under the minified names y.SwitchLambda kind 17 calls them by (it lays the page
// out on the stand-in composer): r_2 = OnNextClick, m_2 = RatingSubmitCollector and n_2 = HowMuchSpentSuspendLambda
// (the launch blocks keyed on the order and on the page shown), o_2 = RatingQuestionsScreen (the page's content).
// Kind 17 keeps its flags in the stand-in composer's states (o0.i1_2); the screen's classes take Compose's, so each
// flag is handed on as a Compose MutableState that reads and writes the same state.
package pb

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import app.rating.callbacks.HowMuchSpentSuspendLambda
import app.rating.callbacks.OnNextClick
import app.rating.callbacks.RatingQuestionsScreen
import app.rating.callbacks.RatingSubmitCollector
import c1.HowMuchSpentCallback
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A stand-in composer's state as Compose's MutableState: reads and writes [state]. */
private class StandInState<T>(private val state: o0.i1_2<T>) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) {
            state.value = value
        }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}

@Suppress("UNCHECKED_CAST")
private fun flag(state: o0.i1_2<*>): MutableState<Boolean> = StandInState(state as o0.i1_2<Boolean>)

/** The forward button's click: hides the keyboard and goes to the next question (or the thanks). */
fun r_2(keyboardController: c1.e_2, scope: CoroutineScope, fragment: RatingQuestionsFragment, pagerState: PagerState,
        loadingState: o0.i1_2<*>, thanksState: o0.i1_2<*>): OnNextClick =
    OnNextClick(keyboardController, scope, fragment, pagerState, flag(loadingState), flag(thanksState))

/** Launched once for the order: the pager may be swiped while the view model allows it. */
@Suppress("UNCHECKED_CAST")
fun m_2(fragment: RatingQuestionsFragment, pagerState: f0.g0_2, continuation: Continuation<*>?): Function2<Any?, Any?, Any?> =
    RatingSubmitCollector(fragment, pagerState) as Function2<Any?, Any?, Any?>

/** Launched as each page shows: the spend question's input takes the focus. */
fun n_2(fragment: RatingQuestionsFragment, pagerState: PagerState, focusRequester: c1.l_2, continuation: Continuation<*>?) =
    HowMuchSpentSuspendLambda(fragment, f0.PagerState(derivedStateOf { pagerState.currentPage }),
        HowMuchSpentCallback { focusRequester.requestFocus() }, continuation)

/** The page's content: header, progress, question pager and bottom bar. */
fun o_2(layoutScope: p2.p_2, onHelpersChanged: Function0<*>, order: Order, fragment: RatingQuestionsFragment,
        pagerState: f0.i0_2, onSkip: o0.r_2, answerState: o0.i1_2<*>, stepCount: Int, onFinish: OnNextClick,
        thanksState: o0.i1_2<*>, submitState: o0.i1_2<*>, focusRequester: c1.l_2): RatingQuestionsScreen =
    RatingQuestionsScreen(layoutScope, { onHelpersChanged() }, order, fragment, pagerState, onSkip, flag(answerState),
        stepCount, onFinish, flag(thanksState), flag(submitState), focusRequester)
