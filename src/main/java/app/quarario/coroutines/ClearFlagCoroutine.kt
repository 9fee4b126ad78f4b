/*
 * Shows the loading indicator and clears isLoadingOrder, without actually suspending.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

suspend fun QuaraRioOrderViewModel.clearFlag() {
    isLoadingVisible.value = true
    isLoadingOrder = false
}
