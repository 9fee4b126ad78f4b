package app.util

import app.nps.NpsRatingViewHolder

/**
 * Closes the rating card at [position] once its thank-you page has been shown for a while, unless
 * the holder shows another card by then. [kind] is the marker of the posting page (3: thank-you).
 */
class NpsDelayedTask(
    private val holder: NpsRatingViewHolder,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (holder.bindingAdapterPosition == position) {
            holder.callback?.onItemDismissed(position)
        }
    }
}
