package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Hands a flow's values to a collector object, for callers that build their collectors as classes. */
object FlowCollectors {

    /** Collects [flow] into [collector]; suspends until the flow ends or the caller is cancelled. */
    suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
