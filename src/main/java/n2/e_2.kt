package n2

import app.demographics.ui.DemographicsNavigationCoroutine
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A merged zero-argument lambda; kind 1 is the demographics pager's step after an answer: on [scope], the next page,
 * or after the last, the two completion flags and the thanks screen (DemographicsNavigationCoroutine).
 */
class e_2(
    @JvmField val scope: CoroutineScope,
    @JvmField val pager: f0.g0_2,
    @JvmField val visibleState: o0.i1_2<Boolean>,
    @JvmField val enabledState: o0.i1_2<Boolean>,
    @JvmField val fragment: DemographicsQuestionsFragment,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            1 -> scope.launch { DemographicsNavigationCoroutine(pager, visibleState, enabledState, fragment) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
