/*
 * Shows discover items in a RecyclerView, one view per item. submitItems records the display and
 * filler types and swaps in a new item list through a DiffUtil diff. An empty list is replaced by
 * two ParcelableFlag placeholders, which render as empty-favorite views. Every other item renders
 * as an ItemWrapperCard. Clicks are handled by DiscoverViewHolder, which reads storeClickListener
 * from this adapter each time a view is clicked.
 */
package app.discover2

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.actions.AnimationCallback
import util.ViewUtils
import app.parcel.DiscoverItem
import app.parcel.ParcelableFlag
import app.store.view.StoreItemView
import app.ui2.DiscountLabelMapper
import app.util.ViewExtensions
import com.app.tgtg.R

class DiscoverAdapter2(val discountLabelMapper: DiscountLabelMapper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var displayType: String
    lateinit var fillerType: String
    val items = ArrayList<DiscoverItem>()
    var storeClickListener: AnimationCallback? = null
    var secondaryClickListener: AnimationCallback? = null

    fun submitItems(
        displayType: String,
        fillerType: String,
        items: List<DiscoverItem>?
    ) {
        // The types are stored even when items is null, so a null list updates the types but keeps
        // the current rows.
        this.displayType = displayType
        this.fillerType = fillerType
        items?.let {
            val mItems = ArrayList(it)
            // An empty result never reaches the RecyclerView. It is replaced by two flags, true
            // then false, so getItemCount returns 2 and both rows use the empty-favorite layout.
            if (mItems.isEmpty()) {
                mItems.add(ParcelableFlag(true))
                mItems.add(ParcelableFlag(false))
            }
            // oldList is the same object as items. The diff must be calculated before clear()
            // empties it. Updates are dispatched only after the new items are in place, so rebinds
            // triggered by them read the new contents.
            val oldList = this.items
            val diff = DiscoverDiffCallback(
                oldList,
                mItems,
            )
            val result = ViewExtensions.calculateDiff(diff)
            oldList.clear()
            oldList.addAll(mItems)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Layout resource ids serve as view types, and onCreateViewHolder switches on these same ids.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ParcelableFlag) {
            //favourite
            R.layout.discover_empty_favorite_view
        } else {
            //merchant items
            R.layout.discover_store_view
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as DiscoverViewHolder).discoverItemView.item = items[position]

        if (holder.discoverItemView is StoreItemView) {
            (holder.discoverItemView as StoreItemView).binding.apply {
                viewinputView.visibility=View.VISIBLE
                titleView.visibility = View.VISIBLE
                formLayout.minimumHeight = ViewUtils.dpToPx(84)
            }
            // items.size % 3 decides how many trailing positions get setItemWidth(true). With 9
            // items, positions 6 to 8 get it; with 8 items, positions 6 and 7; with 7 items, only
            // position 6.
            if (items.size % 3 == 0) {
                (holder.discoverItemView as StoreItemView).setItemWidth(
                    position == items.size - 1 || position == items.size - 2 || position == items.size - 3)
            } else if (items.size % 3 == 2) {
                (holder.discoverItemView as StoreItemView).setItemWidth(
                    position == items.size - 1 || position == items.size - 2)
            } else (holder.discoverItemView as StoreItemView).setItemWidth(
                position == items.size - 1)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The empty-favorite type builds an EmptyFavoriteView. The store type and any unmatched
        // type build an ItemWrapperCard that is given the adapter's discountLabelMapper.
        val itemview: DiscoverItemView =
            when (viewType) {
                R.layout.discover_empty_favorite_view -> EmptyFavoriteView(parent.context)
                R.layout.discover_store_view -> ItemWrapperCard(parent.context).apply {
                    setDiscountLabelMapper(
                        discountLabelMapper
                    )
                }

                R.layout.store_view_item_view -> StoreItemView(parent.context)

                else -> ItemWrapperCard(parent.context).apply {
                    setDiscountLabelMapper(
                        discountLabelMapper
                    )
                }
            }
        // The holder keeps a reference to this adapter so it can reach the click listeners when a
        // view is clicked.
        return DiscoverViewHolder(this, itemview)
    }

}
