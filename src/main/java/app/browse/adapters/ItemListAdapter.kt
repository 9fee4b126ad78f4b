/*
 * Turns a flat list of BasicItems into rows, one per itemPosition, after dropping duplicate
 * itemIds. Each row's view type depends on how many distinct stores its group spans: more than one
 * gives MultipleStoreListView, otherwise SingleStoreItemView. Binding hands each view its group
 * and the shared listener. When a single-store view is recycled, its active job is cancelled.
 */
package app.browse.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browse.list.ItemListView
import app.browse.list.MultipleStoreListView
import app.browse.list.SingleStoreItemView
import app.browse.list.SubItemActionListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The same listener is given to every bound row.
 */
class ItemListAdapter(private val subItemActionListener: SubItemActionListener) :
    RecyclerView.Adapter<DiscoverItemViewHolder>() {

    /**
     * Each entry is one row's items, in the order each itemPosition first appears.
     */
    val groups = mutableListOf<List<BasicItem>>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(listItems: ArrayList<BasicItem>) {
        // The whole list is rebuilt on each call, not merged with the old one.
        groups.clear()

        val uniqueItems = mutableListOf<BasicItem>()
        // Keeps the first item for each itemId. For example, [a(id1), b(id1), c(id2)] becomes [a,
        // c].
        listItems.distinctBy { it.information.itemId }?.forEach { uniqueItems.add(it) }

        // groupBy keeps first-seen key order, so positions [2, 1, 2] for items a, b, c give the
        // rows [[a, c], [b]].
        val groupMap =
            uniqueItems.groupBy { it.itemPosition }
        val groupItems = groupMap.values.toList()

        groups.addAll(groupItems)
        // Any row may have changed, so everything is refreshed.
        notifyDataSetChanged()
    }

    /** The same as [setItems]: shows [listItems] grouped by position. */
    fun submitItems(listItems: ArrayList<BasicItem>) = setItems(listItems)

    /**
     * Only SingleStoreItemView carries a job. An active one is cancelled and cleared so that it
     * stops before the view shows another group.
     */
    override fun onViewRecycled(holder: DiscoverItemViewHolder) {
        (holder.discoverItemView as? SingleStoreItemView)?.let {
            if (it.job?.isActive == true) {
                it.job?.cancel()
                it.job = null
            }
        }

        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * Recomputed on every view-type query, since it is not cached.
     */
    private fun groupItemsByStore(items: List<BasicItem>): List<List<BasicItem>> {
        val storeMap = items.groupBy { item -> item.store.storeId }

        return storeMap.values.toList()
    }

    /**
     * The layout ids double as view-type keys. A group from stores A, A, B has 2 store groups and
     * gets the multiple-store type, while A, A gets the single-store type.
     */
    override fun getItemViewType(position: Int): Int {
        val items = groups[position]
        val storeGroups = groupItemsByStore(items)

        return if (storeGroups.size > 1) {
            R.layout.item_list_map_multiple_store
        } else {
            R.layout.item_list_map_single_store
        }
    }

    override fun onBindViewHolder(holder: DiscoverItemViewHolder, position: Int) {
        // Group and listener are set again on each bind, because views are reused across
        // positions.
        holder.discoverItemView.item = groups[position]
        holder.discoverItemView.subItemActionListener = subItemActionListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverItemViewHolder {
        // An unknown view type falls back to a single-store view.
        val view: ItemListView = when (viewType) {
            R.layout.item_list_map_multiple_store -> MultipleStoreListView(parent.context)
            R.layout.item_list_map_single_store -> SingleStoreItemView(parent.context)
            else -> SingleStoreItemView(parent.context)
        }

        return DiscoverItemViewHolder(view)
    }

}
