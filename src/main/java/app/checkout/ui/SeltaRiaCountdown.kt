package app.checkout.ui

import app.ui.binding.CheckoutBinding
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Counts down the time left to collect a flash-sale item in the checkout banner, once a second,
 * until the pickup window closes.
 */
class SeltaRiaCountdown(
    private val item: BasicItem,
    private val binding: CheckoutBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val left = item.timeLeftToCollect
            binding.tvSeltaRiaBannerTitleTimer.text = PickupIntervalFormatter.formatMinutesAndSeconds(left)
            if (left <= 0L) break
            delay(1000L)
        }
    }
}
