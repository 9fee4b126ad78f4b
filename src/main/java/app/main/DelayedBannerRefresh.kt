/*
 * Waits until offsetMillis after targetMillis, then has the activity refresh its banner.
 */
package app.main

import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.delay

class DelayedBannerRefresh(
    private val targetMillis: Long,
    private val offsetMillis: Long,
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        // A target 5000 ms away plus offset 1000 waits 6000 ms; non-positive totals return
        // immediately.
        delay((targetMillis - PickupIntervalFormatter.now()) + offsetMillis)
        activity.refreshBanner()
    }
}
