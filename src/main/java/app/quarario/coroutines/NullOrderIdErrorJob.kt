/*
 * Emits a NullPointerException about a null order id to errorReporter.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

suspend fun QuaraRioOrderViewModel.nullOrderIdError() {
    errorReporter.emit(NullPointerException("OrderId is null"))
}
