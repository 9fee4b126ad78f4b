package app.activity

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * OrderItemViewHolder: RecyclerView.ViewHolder that owns an OrderItemView,
 * its own coroutine scope and a per-holder job.
 */
class OrderItemViewHolder(orderItem: OrderItemView) : RecyclerView.ViewHolder(orderItem) {
    val orderItemView: OrderItemView = orderItem
    /**
     * This scope runs on the main dispatcher, so coroutines started here may touch views.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * This is null when no work is tracked, and the adapter clears it on recycle.
     */
    var job: Job? = null
}
