/*
 * A suspend extension on SeltaRiaItemViewModel that records the expanding or collapsing of an
 * item's time banner. It first refreshes the session through eventRepository, then sends
 * TEMP_ACTION_POPUPDEAL_ITEM_TIME_BANNER with the action, item type and session id as params.
 */
package app.seltaria.tracking

import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.response.BasicItem

suspend fun SeltaRiaItemViewModel.trackSeltaRiaItem(expand: Boolean, item: BasicItem) {
    val action = if (expand) "expanded" else "collapsed"
    val itemType = item.itemTypeForTrackingValue()

    // The event is only built after this returns, so it carries the refreshed session id.
    val sessionId = eventRepository.refreshSession()

    val params = arrayOf(
        AnalyticsParam.ACTION to action,
        AnalyticsParam.ITEM_TYPE to itemType,
        AnalyticsParam.SESSION_ID to "$sessionId"
    )

    trackEvent(
        event = TrackingEvent.TEMP_ACTION_POPUPDEAL_ITEM_TIME_BANNER,
        params = params.toMap()
    )
}
