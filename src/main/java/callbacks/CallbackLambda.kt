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
                // Cut while the flash sales item screen (SeltaRiaItemActivity, issue 15) is left
                // out of the build; it comes back with that screen:
                // Navigator.openItemView(SeltaRiaItemActivity::class.java,
                //     (target as StorePreviewItemListAdapter).activity, item.information.itemId, null, "MAP")
            }
        }
    }
}
