/*
 * Casts the update to OrderRef and marks its id as seen. It then sets isLoadingOrder and emits
 * false on loadingState.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.google.firebase.dynamiclinks.ShortDynamicLink as OrderUpdate
import orderstate.OrderIdEvent as OrderRef

internal suspend fun setOrderSeenCoroutine(model: QuaraRioOrderViewModel, info: OrderUpdate) {
    model.seenOrderStore.markSeen((info as OrderRef).id.toString())
    model.isLoadingOrder = true
    model.loadingState.emit(false)
}
