package app.browse.list

import app.list.ListRow
import app.navigation.Navigator
import app.lazy.ItemActionHandler
import app.syvavo.BrowseItemAdapter
import app.syvavo.SeltaRiaItem2
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.ItemType

/**
 * A tapped item row opens the item: manufacturer and flash-sale items their own screens, every
 * other type the item view. Other rows (the tip, the loading row) do nothing.
 */
fun FragmentBrowseList.onItemClicked(row: ListRow) {
    // A flash sale's row opens through the list's own row handler (its flash-sale screen).
    if (row is SeltaRiaItem2) return ItemActionHandler(4, this).onItemAction(adapter, row)
    val item = (row as? BrowseItemAdapter)?.item ?: return
    val destination: Class<*> = when (item.itemType) {
        ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
        else -> ItemViewActivity::class.java
    }
    Navigator.openItemView(
        destination,
        requireActivity(),
        item.information.itemId,
        null,
        "LIST",
        screenName = "Screen_List"
    )
}
