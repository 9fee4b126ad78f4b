package ordermodel

import app.orderview.actions.fetchPickupDocumentTask
import com.app.tgtg.activities.orderview.OrderViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The block that fetches the pickup document URL of [orderId] into [documentUrl] (null when there
 * is none) through [fetchPickupDocumentTask], on the caller's thread; the last argument is the
 * unused continuation slot of its callers.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PickupDocumentUrlLoader(
    documentUrl: Ref.ObjectRef<String?>,
    viewModel: OrderViewModel,
    orderId: String,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    documentUrl.element = fetchPickupDocumentTask(viewModel, orderId)
}
