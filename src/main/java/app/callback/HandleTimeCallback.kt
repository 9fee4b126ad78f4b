package app.callback

import app.activity.OrderItemViewHolder
import app.activity.OrderItemsAdapter
import app.activity.TimeUpdateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Receives the time line an order row keeps up to date and shows each value in the row's time
 * text, in the holder's scope. [kind] 8: the row of an order list ([adapter] owns the holder); a
 * new flow replaces the one the holder was collecting, as a recycled row shows another order.
 */
class HandleTimeCallback(
    private val holder: OrderItemViewHolder,
    private val kind: Int,
    private val adapter: OrderItemsAdapter,
) : (Flow<String>) -> Unit {

    override fun invoke(times: Flow<String>) {
        holder.job?.cancel()
        val collector = TimeUpdateCollector(holder)
        holder.job = holder.scope.launch { times.collect { collector(it) } }
    }
}
