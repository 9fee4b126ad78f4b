/*
 * Chooses what the item screen shows, checking three states in order: any store-load result closes
 * the screen, a refresh with no item yet shows the skeleton, and a loaded item is rendered with
 * its action objects. When nothing is refreshing and the item is null, nothing is drawn.
 */
package app.seltaria.tracking

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.ui2.MainActivityNavigator
import components.ModalSkeleton
import app.deeplink.DeepLinkActions
import app.seltaria.showSeltaRiaItem

/** Leaves the screen once the store load has a result (with a toast when it failed), shows the skeleton while the
 *  item is still loading, or shows the flash-sale item with its favorite, store, allergens, reserve, tracking and
 *  back actions. */
@Composable
internal fun ItemContentLambda(
    isStoreFailedToLoad: Boolean?,
    activity: SeltaRiaItemActivity,
    isRefreshing: Boolean,
    item: SeltaRiaItem?,
) {
    // Both true and false close the screen; only true shows the error toast first.
    if (isStoreFailedToLoad != null) {
        if (isStoreFailedToLoad) {
            Toast.makeText(
                activity,
                activity.getString(R.string.item_view_error_on_load_store),
                Toast.LENGTH_SHORT,
            ).show()
        }
        // Once the activity is finishing, later recompositions skip the navigation and finish
        // again.
        if (!activity.isFinishing) {
            // As task root there is no screen below, so the main activity is started instead of
            // finishing.
            if (activity.isTaskRoot) {
                val navigator = MainActivityNavigator(activity)
                navigator.setFromWidget(false)
                navigator.start()
            } else {
                activity.finish()
            }
        }
    } else if (isRefreshing && item == null) {
        ModalSkeleton()
    } else if (item != null) {
        // Collecting as state recomposes the item whenever the favorite flag changes.
        val isAvailable by activity.viewModel.isAvailable.collectAsState()
        showSeltaRiaItem(
            item,
            isAvailable,
            isRefreshing,
            activity.postCollapseFlow,
            AllergensActionFunction(0, activity, item),
            StartReserveFunction(activity),
            AllergensActionFunction(1, activity, item),
            AllergensActionFunction(2, activity, item),
            TrackingFunction(0, activity.viewModel),
            { DeepLinkActions.IGNORE_ARGUMENT(it) },
            remember(activity.backCallback) { BackPressedFunction(activity.backCallback) },
            TrackingFunction(1, activity.viewModel),
        )
    }
}
