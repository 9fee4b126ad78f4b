package app.discover2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationCallback
import app.concurrent.DispatchRunnable
import app.discover.view.BucketView
import app.discover.view.BucketViewHolder
import app.discover.view.CareersCardView
import app.discover.view.HowDoesItWorkCard
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationRow
import favorites.ActionDispatcher

/**
 * The cards of a discover carousel (how it works, careers), one card view per row. A card that
 * removes itself is taken out of [items], and [listener] then hears `true` so the carousel can
 * refresh its dots or remove itself when it is empty.
 */
class DiscoverAdapter : RecyclerView.Adapter<BucketViewHolder>() {

    val items = ArrayList<Any>()
    var listener: AnimationCallback? = null

    /** Position of the first card whose row is of the same class as [row], or -1. */
    fun indexOfItemType(row: DiscoverRow): Int = items.indexOfFirst { it.javaClass == row.javaClass }

    /** The same lookup, as the careers card's dismiss handler names it. */
    fun positionOf(row: DiscoverRow): Int = indexOfItemType(row)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is JobApplicationRow -> VIEW_TYPE_CAREERS
        else -> HowDoesItWorkCard.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder {
        val card: BucketView = when (viewType) {
            // Both cards remove themselves through a dispatcher branch that drops their row here.
            VIEW_TYPE_CAREERS -> CareersCardView(parent.context, ActionDispatcher(REMOVE_CARD, this))
            else -> HowDoesItWorkCard(parent.context).also {
                it.setSelfRemovalRunnable(DispatchRunnable(it, REMOVE_CARD, this))
            }
        }
        return BucketViewHolder(card)
    }

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        val row = items[position]
        if (row is DiscoverRow) {
            holder.bucketView.setDiscoverRow(row)
        }
    }

    companion object {
        private const val VIEW_TYPE_CAREERS = 1

        // Not a named branch of either dispatcher, so both fall to the branch removing a carousel card.
        private const val REMOVE_CARD = 29
    }
}
