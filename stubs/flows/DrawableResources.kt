// Stand-in for the minified flows.DrawableResources: R8 merged kotlinx.coroutines' Flow.collect under this name;
// collectFlow(flow, action) collects the flow, handing each value to the suspending action.
package flows

import kotlinx.coroutines.flow.Flow

object DrawableResources {
    @JvmStatic
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
