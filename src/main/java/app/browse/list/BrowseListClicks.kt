package app.browse.list

import app.list.ListRow
import app.navigation.Navigator
import app.syvavo.BrowseItemAdapter
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.ItemType

/**
 * A tapped item row opens the item: manufacturer and flash-sale items their own screens, every
 * other type the item view. Other rows (the tip, the loading row) do nothing.
 */
fun FragmentBrowseList.onItemClicked(row: ListRow) {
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
