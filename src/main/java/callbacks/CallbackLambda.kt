package callbacks

import app.navigation.Navigator
import app.storeview.StorePreviewItemListAdapter
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Item click callbacks chosen by [kind]. Kind 17: a flash sales item tapped in the store preview
 * list ([target] is the StorePreviewItemListAdapter) opens its flash sales item screen.
 */
class CallbackLambda(private val kind: Int, private val target: Any) : (BasicItem) -> Unit {

    override fun invoke(item: BasicItem) {
        when (kind) {
            17 -> {
                val adapter = target as StorePreviewItemListAdapter
                Navigator.openItemView(
                    SeltaRiaItemActivity::class.java,
                    adapter.activity,
                    item.information.itemId,
                    null,
                    "MAP",
                )
            }
        }
    }
}
