/*
 * Keeps the active-order banner's subtext current while a pickup approaches, rewriting it once a
 * second from the time left until the window's start and end. Each pass compares the current time
 * with startMillis and endMillis and picks one of three texts: before the window, inside it, or
 * after it. The order supplies the interval timestamps the texts format, and the activity supplies
 * the binding and resources, so binding must be set whenever the loop runs.
 */
package app.main

import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class BannerCountdownLoop(
    private val secondsToStart: Long,
    private val startMillis: Long,
    private val endMillis: Long,
    private val activity: MainActivity,
    private val order: Order,
) {
    suspend operator fun invoke() {
        val maxMinutes = TimeUnit.MINUTES.toMinutes(30L)
        // secondsToStart is fixed at construction, so this check decides only whether looping
        // starts at all: 1799 s gives 29 minutes and enters, 1860 s gives 31 and never does; once
        // entered, the loop ends only when the coroutine is cancelled during delay.
        while (TimeUnit.SECONDS.toMinutes(secondsToStart) <= maxMinutes) {
            val now = PickupIntervalFormatter.now()
            val collectStart = TimeUnit.MILLISECONDS.toSeconds(startMillis - now)
            val collectDeadline = TimeUnit.MILLISECONDS.toSeconds(endMillis - now)

            val binding = activity.binding!!
            when {
                collectStart > 0L -> {
                    val text = MainActivity.formatTimeText(
                        activity, collectStart, order.pickupInterval?.intervalStart!!,
                        R.string.banner_collection_starts_at_xx_today,
                        R.string.banner_collection_starts_at_xx_tomorrow,
                        R.string.banner_collection_starts_at_xx_date,
                        R.string.banner_collection_starts_in,
                        R.string.banner_collection_starts_in_one_minute
                    )
                    binding.alertBanner.setSubtext(text)
                }

                collectDeadline > 0L -> {
                    val text = MainActivity.formatTimeText(
                        activity,
                        collectDeadline,
                        order.pickupInterval!!.intervalEnd!!,
                        R.string.banner_collection_ends_at_today,
                        R.string.banner_collection_ends_at_tomorrow,
                        -1,
                        R.string.banner_collection_ends_in,
                        R.string.banner_collection_ends_in_one_minute
                    )
                    binding.alertBanner.setSubtext(text)
                }

                else -> {
                    val endDate = order.pickupInterval!!.intervalEnd!!
                    val text = activity.resources.getString(
                        R.string.banner_collection_ended_at,
                        PickupIntervalFormatter.formatDate(activity, endDate)
                    )
                    binding.alertBanner.setSubtext(text)
                }
            }

            delay(1000L)
        }
    }
}
