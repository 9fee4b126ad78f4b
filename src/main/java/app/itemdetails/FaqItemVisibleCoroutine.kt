/*
 * Decides whether an FAQ item counts as seen after it stays visible for a short time, using state
 * shared with the activity. Items already seen or not visible are skipped at once. While it waits,
 * the position sits in processedIndices. If the item is still visible afterwards, its eventId
 * joins seenItems and currentIndex may advance.
 */
package app.itemdetails

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import kotlinx.coroutines.delay

class FaqItemVisibleCoroutine(
    private val items: List<ItemDetailsFaqItem>,
    private val position: Int,
    private val activity: ManufacturerItemDetailsActivity
) {
    suspend fun execute() {
        // Throws if position is outside items, before any activity state changes.
        val item = items[position]
        if (activity.seenItems.contains(item.eventId)) {
            return
        }
        if (!activity.isItemVisible(position)) {
            return
        }
        if (!activity.processedIndices.contains(position)) {
            activity.processedIndices.add(position)
        }
        // Only count the item as seen if it is still visible after a short delay
        delay(300)
        if (activity.isItemVisible(position)) {
            // Reaching the last item view marks everything loaded and detaches both the collapse
            // scroll listener and the motion layout's transition listener.
            if (position == activity.itemViews.size - 1) {
                activity.allItemsLoaded = true
                with(activity.binding.motionLayout.viewTreeObserver) {
                    removeOnScrollChangedListener(activity.postCollapseListener)
                }
                activity.binding.motionLayout.setTransitionListener(null)
            }
            // currentIndex only grows: seeing 5 and then 3 leaves it at 5.
            if (position > activity.currentIndex) {
                activity.currentIndex = position
            }
            if (items.isNotEmpty() && items.size > position && !items[position].eventId.isNullOrEmpty() && !activity.seenItems.contains(
                    items[position].eventId
                )
            ) {
                items[position].eventId?.let { activity.seenItems.add(it) }
            }
        }
        // The early returns above skip this line, so only a run that got past them clears its own
        // position.
        activity.processedIndices.remove(position)
    }
}
