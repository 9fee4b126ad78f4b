/*
 * Hides the banner's first text view and starts a countdown to the end of the first ready
 * receipt's pickup interval, with taps routed to OrderClickAction kind 0 and ticks to
 * TimeTextUpdater.
 */
package app.main

import android.view.View
import app.coroutines.CoroutineLaunchers
import app.ui.banners.ActiveOrderBannerPresenter
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope

class PickupCountdownSetup(
    private val orderHolder: ActiveOrderBannerPresenter,
    private val activity: MainActivity,
    private val order: Order,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws if receiptsReadyForPickup is empty.
        val intervalEnd = orderHolder.receiptsReadyForPickup[0].pickupInterval?.intervalEnd

        val targetMillis = intervalEnd?.let { PickupIntervalFormatter.parseEndMillis(it) }
        val now = System.currentTimeMillis()
        // Null when the interval or its end is missing, so no countdown starts; an end 120000 ms
        // ahead gives 120000.
        val intervalMillis = targetMillis?.minus(now)

        val binding = activity.binding
        binding!!.alertBanner.binding.firstTextView.visibility = View.GONE

        intervalMillis?.let {
            CoroutineLaunchers.launchCountdown(
                scope = scope,
                intervalMillis = it,
                listener = OrderClickAction(activity, order, 0)::invoke,
                callback = TimeTextUpdater(activity)::update
            )
        }
    }
}
