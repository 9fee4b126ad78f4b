package ib

import app.activities.base.BaseActivity
import app.ui.views.applyBottomInset
import com.app.tgtg.activities.postpurchase.notification.NotificationExplanationFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The notification explanation's inset work, started in the fragment's lifecycle scope: moves the
 * no button by each change of the navigation bar height. [continuation] is unused.
 */
class NotificationExplanationStateCollector(
    private val activity: BaseActivity,
    private val fragment: NotificationExplanationFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.insetsFlow.collect { margins ->
            // Skipped while the fragment has no view.
            fragment.binding?.btnNegative?.applyBottomInset(margins.bottomDelta)
        }
    }
}
