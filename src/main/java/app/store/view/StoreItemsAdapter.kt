package app.store.view

import android.app.Activity
import android.view.ViewGroup
import extensions.ContextExtensions
import androidx.recyclerview.widget.RecyclerView
import app.parcel.DiscoverItem
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Adapter for the items of the "More from this store" section in StoreViewActivity.
 */
class StoreItemsAdapter(
    private val items: List<BasicItem>,
    val trackingSource: String?,
    val trackingScreen: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The activity of the list the adapter is attached to (items open from it). */
    lateinit var activity: Activity

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        ContextExtensions.findActivity(recyclerView.context)?.let { activity = it }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storeItemHolder = holder as ItemViewHolder
        // Every item must be a DiscoverItem, or this cast throws.
        storeItemHolder.view.item = items[position] as DiscoverItem
        // The grid has two rows, so the last column holds one or two items. With 6 items,
        // positions 4 and 5 are full width. With 5 items, only position 4 is.
        val remainder = items.size % 2
        val storeItemView = storeItemHolder.view

        // the items of the last column get the full width
        if (remainder == 0) {
            storeItemView.setItemWidth(if (position != items.size - 1 && position != items.size - 2) false else true)
        } else {
            storeItemView.setItemWidth(if (position != items.size - 1) false else true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val storeItemView = StoreItemView(parent.context)
        return ItemViewHolder(this, storeItemView)
    }
}
