/*
 * Serves one activity callback chosen by a fixed index: tracking an impression, showing a loaded
 * bucket, toggling the loading popup, leaving the screen after a store load, hiding the message
 * bar, or going back. Each branch casts its untyped argument to the type its case expects, so a
 * value of another type fails the cast, and every branch returns Unit.
 */
package app.dordanex

import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.checkout.overview.LoadingPopup
import app.model.Impression
import app.ui2.MainActivityNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

// The case index selects which of the activity's callbacks this instance serves.
class BrowseBucketHandler(private val activity: BrowseBucketActivity, private val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val item = p1 as Impression
                // Reading the lazy creates the view model on first access; later calls reuse it.
                val viewModel = activity.viewModelLazy.value
                viewModel.impressionTracker.track(item)
                return Unit
            }
            1 -> {
                (p1 as DiscoverBucket?)?.let { bucket ->
                    activity.bucket = bucket
                    activity.displayType = bucket.displayType
                    activity.showBucket()
                }
                return Unit
            }
            2 -> {
                if (p1 != null) {
                    val isLoading = p1 as Boolean
                    if (isLoading) {
                        // The popup is built once and reused for later loading states; hiding
                        // before any popup exists does nothing because of the safe call.
                        if (activity.loadingPopup == null) {
                            activity.loadingPopup = LoadingPopup(activity)
                        }

                        val popup = activity.loadingPopup
                        popup?.showAt(activity.binding.coordinatorLayout as CoordinatorLayout)
                    } else {
                        val popup = activity.loadingPopup
                        popup?.hide()
                    }
                }
                return Unit
            }
            3 -> {
                if (p1 != null) {
                    val isSuccess = p1 as Boolean
                    // A failed load first shows a toast; in either case a root task opens the main
                    // screen instead of finishing, and nothing happens once the activity is
                    // already finishing.
                    if (!isSuccess) {
                        Toast.makeText(activity, activity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show()
                    }
                    if (!activity.isFinishing) {
                        if (activity.isTaskRoot()) {
                            MainActivityNavigator(activity).also { it.setFromWidget(false) }.start()
                        } else {
                            activity.finish()
                        }
                    }
                }
                return Unit
            }
            4 -> {
                // Unlike cases 2 and 3, a null argument here fails the cast.
                val shouldHideFavoriteItemsTip = p1 as Boolean
                if (shouldHideFavoriteItemsTip) {
                    (activity.binding.messageBar as MessageBarView).hide()
                }
                return Unit
            }
            else -> {
                // Any other index, negative ones included, acts as the back action.
                val view = p1 as View
                activity.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
        }
    }
}
