/*
 * Counts down to the pickup-interval end of the first order in orders after hiding the banner's
 * first text view; taps go to OrderClickAction kind 1 and each tick's text to BannerTimeUpdater.
 */
package app.main

import app.coroutines.CoroutineLaunchers
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope
import android.view.View

class PickupCountdownStarter(
    private val orders: List<Order>,
    private val activity: MainActivity,
    private val order: Order,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // orders must be non-empty or indexing throws.
        val intervalEnd = orders[0].pickupInterval?.intervalEnd

        val targetMillis = intervalEnd?.let { PickupIntervalFormatter.parseEndMillis(it) }
        val now = System.currentTimeMillis()
        val intervalMillis = targetMillis?.minus(now)

        val binding = activity.binding!!

        binding.alertBanner.binding.firstTextView.visibility = View.GONE

        // A past end gives a negative interval that is still passed on; only a missing end skips
        // the countdown.
        if (intervalMillis != null) {
            CoroutineLaunchers.launchCountdown(
                scope = scope,
                intervalMillis = intervalMillis,
                listener = OrderClickAction(activity, order, 1)::invoke,
                callback = BannerTimeUpdater(activity)::invoke,
            )
        }
    }
}
