package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * Collects every value with [action]; the caller's scope (a lifecycle scope) ends the collection
 * when its lifecycle is destroyed.
 */
suspend fun <T> Flow<T>.collectOnLifecycle(action: suspend (T) -> Unit) {
    collect { value -> action(value) }
}
