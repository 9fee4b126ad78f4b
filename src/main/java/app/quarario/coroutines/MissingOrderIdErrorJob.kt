/*
 * Emits a plain Exception about a null order id to errorReporter.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

suspend fun QuaraRioOrderViewModel.missingOrderIdError() {
    errorReporter.emit(Exception("OrderId is null"))
}
