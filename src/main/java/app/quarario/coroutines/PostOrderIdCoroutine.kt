/*
 * Publishes the given id on the view model's countdownValue flow, suspending while emit does.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun postOrderIdCoroutine(model: QuaraRioOrderViewModel, storeId: Long) {
    model.countdownValue.emit(storeId)
}
