package app.discover2

import logging.Logger2 as Logger

/**
 * The heart of a Discover item card (kind 3): logs the click, then hands the card's item to the
 * adapter's favourite listener. Other cards, or no listener, end after the log line.
 */
class FavoriteClickAction(
    private val kind: Int,
    private val holder: DiscoverViewHolder,
) : () -> Unit {

    override fun invoke() {
        Logger.log("DiscoverItemAdapter, favorite Click")
        val view = holder.discoverItemView
        val listener = holder.adapter.secondaryClickListener
        if (listener != null && view is ItemWrapperCard) {
            listener.onAction(view.item)
        }
    }
}
