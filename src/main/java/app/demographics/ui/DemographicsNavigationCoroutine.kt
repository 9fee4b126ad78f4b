/*
 * If a() is true, this only calls g with i() plus one. Otherwise it sets visibleState, sets
 * enabledState 600 ms later, and after another 600 ms passes R.id.toThanksFragment to l.
 */
package app.demographics.ui

import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import f0.g0_2
import kotlinx.coroutines.delay
import o0.i1_2

suspend fun DemographicsNavigationCoroutine(
    pagerState: g0_2,
    visibleState: i1_2<Boolean>,
    enabledState: i1_2<Boolean>,
    activity: DemographicsQuestionsFragment,
) {
    if (pagerState.a()) {
        g0_2.g(pagerState, pagerState.i() + 1)
        return
    }
    visibleState.value = true
    delay(600L)
    enabledState.value = true
    delay(600L)
    qj.b_2.S(activity).l(R.id.toThanksFragment, null)
}
