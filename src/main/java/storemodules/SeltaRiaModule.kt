package storemodules

import app.list.ListRowAdapter
import app.store.view.StoreSectionView
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import listitems.FlashSalesListItem

/**
 * The store's flash sales that can still be bought (available or few left). A sale opens its
 * flash sale screen.
 */
class SeltaRiaModule(private val activity: StoreViewActivity) : StoreSectionView(activity) {

    private val adapter = ListRowAdapter()

    init {
        setupSection()
        addView(sectionTitle(activity, R.string.store_view_flash_sales_title))
        addView(sectionList(activity).also { it.adapter = adapter })
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        val items = store.items.orEmpty()
            .filterIsInstance<SeltaRiaItem>()
            .filter { it.itemState == ItemState.AVAILABLE || it.itemState == ItemState.FEW_LEFT }
        adapter.submitRows(items.map { item -> FlashSalesListItem(item, { open(item) }) })
    }

    private fun open(item: SeltaRiaItem) {
        app.navigation.Navigator.openItemView(
            itemActivityClass = com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity::class.java, hostActivity = activity,
            itemId = item.information.itemId, enterFrom = "Screen_Store")
    }
}
