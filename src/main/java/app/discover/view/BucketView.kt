package app.discover.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import app.browse.list.BaseBucketView
import app.ui2.Destination
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import dagger.hilt.android.internal.managers.g_2
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent

abstract class BucketView : BaseBucketView {
    /**
     * Must be assigned before first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTrackingManager: EventTrackingManager

    abstract fun setDiscoverRow(discoverRow: DiscoverRow)

    /**
     * Both constructors pass the same fixed 3 to the base class, so keep them in step if it
     * changes.
     */
    constructor(context: Context) : super(context, 3)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 3, 0)

    companion object {
        /**
         * A row's "see all" (TaskRunner kind 1, as DefaultBucketView's ClickActionHandler kind 2): the favourites and
         * manufacturer buckets switch the main screen's tab, any other opens the whole bucket in its own screen.
         */
        fun openBucket(view: BucketView, bucket: DiscoverBucket) {
            when (bucket.displayType) {
                "FAVORITES" -> (g_2.b(view.context) as MainActivity).openTab(Destination.FAVORITES, null)
                "MANUFACTURER" -> (g_2.b(view.context) as MainActivity).openTab(Destination.MANUFACTURER, "Manufacturer_Bucket")
                else -> {
                    val intent = Intent(view.context, BrowseBucketActivity::class.java)
                    intent.putExtra("FILLER_TYPE", bucket.fillerType)
                    intent.putExtra("DISPLAY_TYPE", bucket.displayType)
                    intent.putExtra("TITLE", bucket.bucketTitle)
                    val activity = g_2.b(view.context) as Activity
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
            view.eventTrackingManager.track(TrackingEvent.ACTION_SEE_ALL_CLICKED, mapOf(Pair(AnalyticsParam.DISCOVER_BUCKET, bucket.fillerType)))
        }
    }
}
