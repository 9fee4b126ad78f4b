package callbacks

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Item click callbacks chosen by [kind]. Kind 17: a flash sales item tapped in the store preview
 * list ([target] is the StorePreviewItemListAdapter) opens its flash sales item screen.
 */
class CallbackLambda(private val kind: Int, private val target: Any) : (BasicItem) -> Unit {

    override fun invoke(item: BasicItem) {
        when (kind) {
            17 -> {
                app.navigation.Navigator.openItemView(com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity::class.java,
                    (target as app.storeview.StorePreviewItemListAdapter).activity, item.information.itemId, null, "MAP")
            }
        }
    }
}
