package app.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MainActivityFlowCollector(private val fragment: BrowseFragment) : suspend (CoroutineScope) -> Unit {
    /** Form with the unused continuation slot some launchers pass (always null). */
    constructor(fragment: BrowseFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) {
        // collectLatest cancels a handler that is still running when new insets arrive.
        this.fragment.mainActivity.insetsFlow.collectLatest(BottomPaddingAnimator(this.fragment))
    }
}
