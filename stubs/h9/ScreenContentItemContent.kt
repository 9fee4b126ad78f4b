// Stand-in for the minified content lambda (h9.g_2) of the flash-sale item screen that app.ui.screens.ScreenContent
// kind 9 builds with the store's load result, the activity, the refreshing flag and the item: as the source-form
// ItemContentLambda, once the load has a result the screen leaves (a toast when it failed; the main screen opens
// where this is the task's root); the item itself draws through the source-form screen, which needs Compose's own
// composer, so nothing more is drawn on the stand-in composer.
package h9

import android.widget.Toast
import app.ui2.MainActivityNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class g_2(
    @JvmField val isStoreFailedToLoad: Boolean?,
    @JvmField val activity: SeltaRiaItemActivity,
    @JvmField val isRefreshing: Boolean,
    @JvmField val item: SeltaRiaItem?,
) : Function2<o0.i_2, Int, Unit> {

    override fun invoke(composer: o0.i_2, changed: Int) {
        val failed = isStoreFailedToLoad ?: return
        if (!failed) {
            Toast.makeText(activity, activity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show()
        }
        if (!activity.isFinishing) {
            if (activity.isTaskRoot) {
                val navigator = MainActivityNavigator(activity)
                navigator.setFromWidget(false)
                navigator.start()
            } else {
                activity.finish()
            }
        }
    }
}
