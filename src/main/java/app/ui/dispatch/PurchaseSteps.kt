package app.ui.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The post-purchase steps still pending, taken from the front, together with the [flow] on which the
 * view model emits each step as it leaves them. [b] collects that flow ([PostPurchaseCollector]).
 */
class PurchaseSteps(
    private val flow: Flow<PurchaseResultData>,
    steps: List<PurchaseResultData>,
) : ArrayList<PurchaseResultData>(steps) {

    /** Hands each step that leaves the list to [collector]; suspends while the steps go on. */
    suspend fun b(collector: FlowCollector<Any?>) {
        flow.collect(collector)
    }
}
