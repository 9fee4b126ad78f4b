package app.flow

import kotlinx.coroutines.flow.Flow

/** Flow helpers called from Java-style code. */
object FlowExtensions {

    /** Runs [action] for every value of [flow]; suspends until the flow ends or the caller is cancelled. */
    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }
}
