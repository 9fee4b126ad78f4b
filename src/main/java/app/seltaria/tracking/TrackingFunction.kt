/*
 * Casts its two untyped arguments according to kind; arguments of the wrong type throw
 * ClassCastException instead of being ignored.
 */
package app.seltaria.tracking

import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import tracking.AnalyticsParam
import tracking.TrackingEvent

/** Forwards to the view model's trackEvent (kind 0) or trackOnBannerClicked (any other kind). */
internal class TrackingFunction(
    private val kind: Int,
    private val model: SeltaRiaItemViewModel,
) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (kind) {
            0 -> model.trackEvent(p1 as TrackingEvent, p2 as Map<AnalyticsParam, String?>)
            else -> model.trackOnBannerClicked(p1 as Boolean, p2 as BasicItem)
        }
    }
}
