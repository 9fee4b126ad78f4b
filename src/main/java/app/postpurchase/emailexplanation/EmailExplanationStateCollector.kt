package app.postpurchase.emailexplanation

import app.activities.base.BaseActivity
import app.flow.collectOnLifecycle
import app.ui.views.applyBottomInset
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment

internal suspend fun BaseActivity.collectEmailExplanationState(fragment: EmailExplanationFragment) {
    // binding!! throws if the fragment's view is gone when new insets arrive.
    insetsFlow.collectOnLifecycle { margins ->
        fragment.binding!!.btnNegative.applyBottomInset(margins.bottomDelta)
    }
}

/**
 * The e-mail explanation's inset work, started in the fragment's lifecycle scope: keeps the no
 * button clear of the navigation bar. [continuation] is unused.
 */
class EmailExplanationStateCollector(
    private val activity: BaseActivity,
    private val fragment: EmailExplanationFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.collectEmailExplanationState(fragment)
    }
}
