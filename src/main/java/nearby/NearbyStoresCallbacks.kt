package nearby

import android.app.Activity
import app.navigation.Navigator
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Taps on the cards of a nearby-stores row. Mode 1 is the item screen's row: a card opens that
 * item's screen, and its heart is handed to the module's onFavoriteClick.
 */
class NearbyStoresCallbacks(
    private val view: NearByStoresModuleViewExp,
    private val mode: Int,
) {

    fun onItemClicked(item: BasicItem) {
        val activity = view.context as? Activity ?: return
        Navigator.openItemView(
            ItemViewActivity::class.java,
            activity,
            item.information.itemId,
            null,
            "NEARBY_STORES",
        )
    }

    fun onFavoriteClicked(item: BasicItem) {
        view.onFavoriteClick?.invoke(item)
    }
}
