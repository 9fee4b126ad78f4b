/*
 * Sends the exception to eventChannel first, then emits false on loadingState.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun reportErrorCoroutine(model: QuaraRioOrderViewModel, error: Exception) {
    model.eventChannel.emit(error)
    model.loadingState.emit(false)
}
