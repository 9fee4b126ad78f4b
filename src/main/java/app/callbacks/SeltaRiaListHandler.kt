/*
 * Runs one of several screen reactions for the flash-sales list activity, chosen by kind: 0
 * records an item impression in the view model, 1 applies a loaded bucket to the screen, 2 shows
 * or hides the loading popup, 3 reports a load result and leaves the screen, and any other kind
 * performs a back press. The bucket path fills the header, gives the adapter its listeners,
 * attaches the layout manager and adapter to the list, submits the bucket, adds a scroll listener
 * and resets impressions. It then either reports that the list is laid out or leaves a flag for
 * later. All state lives on the activity: bucket, adapter, loadingPopup, impressionHelper and
 * shouldRunOnLayout.
 */
package app.callbacks

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.h_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.t_2
import util.ViewUtils
import app.model.Impression
import app.checkout.overview.LoadingPopup
import app.ui2.MainActivityNavigator
import app.util.ViewExtensions
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.flashsales.list.SetupAdapterLayoutManager
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// kind selects which of the activity's callbacks this instance runs
class SeltaRiaListHandler(
    val kind: Int,
    val activity: FlashSalesListActivity,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A null bucket is ignored, so nothing on screen changes until a non-null bucket arrives.
     */
    private operator fun invoke(bucket: DiscoverBucket?) {
        if (bucket != null) {
            // Stored on the activity first because every later step reads activity.bucket rather
            // than the parameter.
            activity.bucket = bucket
            bucket.displayType

            activity.binding.apply {
                tvHeaderTitle.text = activity.bucket?.bucketTitle
                ivBack.setOnClickListener(b_2(3, activity))
                tvHeaderTitle.text = activity.bucket?.title

                val iconUrl = activity.bucket?.iconUrl
                // The toolbar icon is only made visible for a non-null, non-empty URL; otherwise
                // its visibility is left as it was.
                if (!iconUrl.isNullOrEmpty()) {
                    ViewExtensions.setVisible(ivToolbarIcon, true)
                    activity.bucket?.iconUrl?.let { url ->
                        ViewUtils.loadImage(url, ivToolbarIcon)
                    }
                }
            }

            val adapter = activity.adapter
            adapter.listener = h_2(5, activity)

            adapter.clickListener = SeltaRiaListClickHandler(0, activity)

            val layoutManager = SetupAdapterLayoutManager(activity).apply {
                // 1 is the vertical orientation constant of RecyclerView, so rows stack top to
                // bottom.
                orientation = 1
            }

            val recyclerView = activity.binding.rvSeltaRiaList
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            activity.bucket?.let {
                adapter.submitBucket(it)
            }

            recyclerView.addOnScrollListener(t_2(1, activity))

            // Impressions are cleared before the visibility check below, so tracking for this
            // bucket starts from an empty set.
            activity.impressionHelper.impressions.clear()

            // findFirstVisibleItemPosition returns -1 while no row is laid out. If rows are
            // already visible, the laid-out work runs now; otherwise shouldRunOnLayout defers it.
            // The cast requires the layout manager set above to be a LinearLayoutManager.
            if ((activity.binding.rvSeltaRiaList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > -1) {
                activity.onRecyclerLaidOut()
            } else {
                activity.shouldRunOnLayout = true
            }
        }
    }

    /**
     * Kind 2 drives the loading popup, and every other kind (3 in practice) treats the value as a
     * load result; a null value does nothing in either case.
     */
    operator fun invoke(value: Boolean?) {
        when (kind) {
            2 -> {
                if (value != null) {
                    if (value) {
                        // The popup is created on first use and then reused for every later show
                        // and hide.
                        if (activity.loadingPopup == null) {
                            activity.loadingPopup = LoadingPopup(activity)
                        }
                        activity.loadingPopup?.showAt(activity.binding.container as ConstraintLayout)
                    } else {
                        activity.loadingPopup?.hide()
                    }
                }
            }

            else -> {
                if (value != null) {
                    // False adds an error toast, but both true and false go on to close the
                    // screen.
                    if (!value) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.item_view_error_on_load_store),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Skipped when the activity is already finishing, so a repeated result does
                    // not navigate twice.
                    if (activity.isFinishing.not()) {
                        val isTaskRoot = activity.isTaskRoot
                        // A task-root activity has no screen beneath it, so the main screen is
                        // started instead of finishing.
                        if (isTaskRoot) {
                            val mainActivityNavigator = MainActivityNavigator(activity)
                            mainActivityNavigator.setFromWidget(false)
                            mainActivityNavigator.start()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for Function1 callers. p1 is cast to the type that kind expects, so a value of
     * the wrong type throws ClassCastException. Unit is always returned.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val impression = p1 as Impression
                val viewModel = activity.viewModelLazy.value as BrowseBucketViewModel
                viewModel.impressionTracker.record(impression)
                return Unit
            }

            1 -> {
                invoke(p1 as DiscoverBucket?)
                return Unit
            }

            2 -> {
                invoke(p1 as Boolean?)
                return Unit
            }

            3 -> {
                invoke(p1 as Boolean?)
                return Unit
            }

            else -> {
                // The cast only checks that the argument is a View; the view itself is not used.
                p1 as View
                activity.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
        }
    }
}
