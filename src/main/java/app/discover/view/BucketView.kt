/*
 * Base for every view shown as a discover row. It adds the binding contract, a tracking manager
 * that throws if read before being assigned, and an optional impression listener.
 */
package app.discover.view

import android.content.Context
import android.util.AttributeSet
import app.browse.list.BaseBucketView
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import tracking.EventTrackingManager

abstract class BucketView : BaseBucketView {
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Called on every bind and, because views are recycled, possibly again with a different row.
     */
    abstract fun setDiscoverRow(discoverRow: DiscoverRow)

    /** Told of each impression of the bucket's items, when its owner listens. */
    @set:JvmName("assignBucketImpressionListener")
    var bucketImpressionListener: ((Any?) -> Unit)? = null

    constructor(context: Context) : super(context, 3)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 3, 0)
}
