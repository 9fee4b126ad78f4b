/*
 * Shows a store's other items in a horizontally scrolling grid of at most two rows, each card
 * drawn by StoreItemsAdapter. The item list and tracking values are fixed at construction;
 * bindStore records the store, sets the section title and attaches a fresh adapter over that list.
 */
package app.store.view

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.databinding.StoreViewMoreItemBinding
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem

class MoreFromStoreView(
    context: StoreViewActivity,
    items: ArrayList<BasicItem>,
    private val trackingSource: String?,
    private val trackingScreen: String?,
) : StoreSectionView(context) {

    val items: List<BasicItem> = items

    /** The store page hands its other items over as a list. */
    constructor(context: StoreViewActivity, items: List<BasicItem>, trackingSource: String?, trackingScreen: String?) :
        this(context, ArrayList(items), trackingSource, trackingScreen)

    private val binding: StoreViewMoreItemBinding

    init {
        binding = StoreViewMoreItemBinding.inflate(LayoutInflater.from(context), this, true)

        // With horizontal orientation the span count is the number of rows: two when there are
        // several items, one for a single item; GridLayoutManager rejects a span count below one,
        // so at least one item is required.
        binding.rvStoreList.layoutManager = GridLayoutManager(
            context,
            if (items.size > 1) 2 else items.size,
            GridLayoutManager.HORIZONTAL,
            false,
        )

        androidx.recyclerview.widget.q0_2().a(binding.rvStoreList)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store

        binding.title.text = context.getText(R.string.store_view_more_from_this_store_title)

        val adapter = StoreItemsAdapter(items, trackingSource, trackingScreen)
        binding.rvStoreList.adapter = adapter
    }
}
