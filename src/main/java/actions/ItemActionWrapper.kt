package actions

import androidx.fragment.app.Fragment
import app.list.ListRow
import app.navigation.Navigator
import app.syvavo.BrowseItemAdapter
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.listeners.ItemClickListener
import com.app.tgtg.model.remote.item.response.ItemType

/**
 * Opens the item of a tapped search result from [fragment]'s activity: manufacturer and flash-sale
 * items their own screens, every other type the item view. Rows without an item open nothing.
 */
class ItemActionWrapper(private val fragment: Fragment) : ItemClickListener {
    override fun onItemClick(item: ListRow) {
        val basicItem = (item as? BrowseItemAdapter)?.item ?: return
        val activity = fragment.activity ?: return
        val destination: Class<*> = when (basicItem.itemType) {
            ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
            else -> ItemViewActivity::class.java
        }
        Navigator.openItemView(destination, activity, basicItem.information.itemId, null, "SEARCH", screenName = "Screen_Search")
    }
}
