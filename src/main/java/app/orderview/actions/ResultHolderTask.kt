/*
 * Runs fetchPickupDocumentTask inside withContext(p0_2.a) and stores its URL, or null, in
 * resultHolder for the caller to read after this returns.
 */
package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel
import ho.p0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun resultHolderTask(
    viewModel: OrderViewModel,
    orderId: String,
    resultHolder: Ref.ObjectRef<String?>
) {
    resultHolder.element = withContext(p0_2.a) {
        val r = fetchPickupDocumentTask(viewModel, orderId)
        r
    }
}
