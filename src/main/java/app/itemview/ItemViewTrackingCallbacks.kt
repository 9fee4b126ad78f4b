package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * Sends the events of the item screen's modules through the screen's view model. Mode 0 (the
 * description module) is the only mode.
 */
class ItemViewTrackingCallbacks(
    private val activity: ItemViewActivity,
    private val mode: Int,
) : (TrackingEvent, Map<AnalyticsParam, Any?>) -> Unit {

    override fun invoke(event: TrackingEvent, params: Map<AnalyticsParam, Any?>) {
        activity.viewModel.trackEvent(event, params)
    }
}
