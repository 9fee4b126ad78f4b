package app.activity

/** TimeUpdateCollector: sets the ViewHolder's timeText when the latest time arrives. */
class TimeUpdateCollector(private val holder: OrderItemViewHolder) : suspend (String) -> Unit {
    /**
     * This writes a view directly, so it must run on the main thread.
     */
    override suspend fun invoke(time: String) {
        holder.orderItemView.binding.timeText.text = time
    }
}
