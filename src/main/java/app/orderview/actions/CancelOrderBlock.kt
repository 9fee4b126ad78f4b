package app.orderview.actions

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that cancels [order] through [viewModel] (see cancelOrderTask); the last
 * argument is the unused continuation slot of its callers.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CancelOrderTask(
    viewModel: OrderViewModel,
    order: Order,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    cancelOrderTask(viewModel, order)
}
