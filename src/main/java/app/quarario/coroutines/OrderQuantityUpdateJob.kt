/*
 * Emits the current order state copied with a new quantity, or null when no state exists.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun QuaraRioOrderViewModel.runOrderQuantityUpdate(quantity: Int) {
    mutableOrderState.emit(orderState.value?.copy(quantity = quantity))
}
