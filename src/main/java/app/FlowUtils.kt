package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Small flow helpers.
 */
object FlowUtils {

    /**
     * The flow's first value; suspends until it comes.
     */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** Hands each value of [flow] to [action] until the collecting coroutine ends. */
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
