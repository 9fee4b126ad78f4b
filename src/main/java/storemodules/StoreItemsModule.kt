package storemodules

import app.list.ListRowAdapter
import app.navigation.Navigator
import app.store.view.StoreSectionView
import app.syvavo.BrowseItemAdapter
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The store's other items, each opening its item screen; [displayType] and [fillerType] tell the
 * item screen which list the store was reached from.
 */
class StoreItemsModule(
    private val activity: StoreViewActivity,
    val items: List<BasicItem>,
    private val displayType: String?,
    private val fillerType: String?,
) : StoreSectionView(activity) {

    private val adapter = ListRowAdapter()

    init {
        setupSection()
        addView(sectionTitle(activity, R.string.store_view_items_title))
        addView(sectionList(activity).also { it.adapter = adapter })
        adapter.onRowClick = { row -> (row as? BrowseItemAdapter)?.item?.let { open(it) } }
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        // The heart only shows the state here; favourites are changed on the item screen.
        adapter.submitRows(items.map { item -> BrowseItemAdapter(item, { Unit }, null) })
    }

    private fun open(item: BasicItem) {
        Navigator.openItemView(
            hostActivity = activity,
            itemId = item.information.itemId,
            enterFrom = "Screen_Store",
            displayType = displayType,
            fillerType = fillerType,
        )
    }
}
