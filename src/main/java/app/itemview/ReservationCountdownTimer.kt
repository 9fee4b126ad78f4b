/*
 * Counts down in one-second ticks and drives one of three labels by type. Type 0 writes mm:ss onto
 * the item view's reserve button and reloads the item after finishing. Type 1 writes mm:ss into
 * the FOMO text and slides the FOMO banner back down when finished. Any other type shows how long
 * until a charity order's collection starts. Each callback casts the stored activity, so type and
 * activity must match.
 */
package app.itemview

import android.os.CountDownTimer
import android.text.format.DateUtils
import app.activities.base.BaseActivity
import app.callbacks.UiCallback
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import app.badges.ComponentInjectingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui2.AnimatorCallbacks
import app.ui2.PickupIntervalFormatter
import util.ViewUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class ReservationCountdownTimer(
    millisInFuture: Long,
    target: ComponentInjectingActivity,
    private val type: Int
) : CountDownTimer(millisInFuture, 1000L) {

    private val target: BaseActivity = target

    override fun onFinish() {
        when (type) {
            0 -> {
                val ivh = target as ItemViewActivity
                // The reload waits 1000 ms after the countdown ends and runs in the scope returned
                // by ViewUtils.lifecycleScopeOf.
                ViewUtils.lifecycleScopeOf(ivh).launch {
                    delay(1000)
                    ivh.viewModel.loadItem()
                }
            }
            1 -> {
                val ivh = target as ItemViewActivity
                // This reverses the 26 dp upward slide made in AnimationEndAction: the shadow
                // moves down by the FOMO layout's measured height and the layout moves down 26 dp,
                // both over 500 ms, and UiCallback(1, ivh) runs when the layout's animation ends.
                ivh.binding.bottomNavShadow.animate().translationYBy(ivh.binding.fomoLayout.measuredHeight.toFloat())
                    .setDuration(500L).start()
                ivh.binding.fomoLayout.animate().translationYBy(ViewUtils.dpToPx(26).toFloat())
                    .setListener(AnimatorCallbacks().apply { onEndCallback = UiCallback(1, ivh) })
                    .setDuration(500L).start()
            }
            else -> {
                val activity = target as CharityOrderActivity
                val binding = activity.binding
                // At zero, the countdown text is replaced by the tap-to-collect string.
                binding.orderPositionView.tvTextOrderstatus.text = activity.getString(R.string.order_bottom_sheet_collection_tap_to_collect)
            }
        }
    }

    /**
     * Called every 1000 ms with the time left, and each branch rewrites its label from that value
     * alone.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            0 -> {
                // Minutes are taken within the hour and seconds within the minute, so whole hours
                // are dropped. For example, 3,725,000 ms gives 62 − 60 = 2 min and 3725 − 3720 = 5
                // s, shown as 02:05.
                val time = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS
                        .toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millisUntilFinished
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS
                            .toMinutes(millisUntilFinished)
                    ),
                )
                val ivh = target as ItemViewActivity
                ivh.binding.reserveButton.text =
                    String.format(ivh.getString(R.string.item_view_block_reservation_timer_text), time)
            }
            1 -> {
                // Uses the same mm:ss arithmetic as type 0, written into the FOMO text.
                val time = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS
                        .toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millisUntilFinished
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS
                            .toMinutes(millisUntilFinished)
                    ),
                )
                val ivh = target as ItemViewActivity
                ivh.binding.tvFomo.text =
                    String.format(ivh.getString(R.string.item_view_fomo_timer_text), time)
            }
            else -> {
                val activity = target as CharityOrderActivity
                // Recomputed on every tick, the flag stays true while at least 4,500,000 ms (75
                // min) remain and turns false below that.
                activity.notificationsSetupNeeded = millisUntilFinished >= TimeUnit.MINUTES.toMillis(75)
                // This is the wall-clock instant at which the countdown reaches zero, and the day
                // checks below use it.
                val timeMillis = System.currentTimeMillis() + millisUntilFinished
                val binding = activity.binding

                // Countdown for pickups today, tomorrow or without days left; a day count otherwise
                if(DateUtils.isToday(timeMillis) || DateUtils.isToday(timeMillis - 86400000L) || PickupIntervalFormatter.daysBetween(timeMillis, false).toInt() <= 0) {
                    // Here hours are kept whole rather than wrapped. For example, 90,061,000 ms,
                    // which is 25 h 1 min 1 s, shows as 25:01:01.
                    val time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                    binding.orderPositionView.tvTextOrderstatus.text =
                        "${activity.getString(R.string.order_bottom_sheet_collection_starts)} $time"
                } else {
                    // The day count is taken from a fresh current time and inserted as text into
                    // the resource string's format.
                    val futureTimeInDays = PickupIntervalFormatter.daysBetween(
                        System.currentTimeMillis() + millisUntilFinished, false
                    ).toString()
                    binding.orderPositionView.tvTextOrderstatus.text = activity.getString(R.string.order_bottom_sheet_collection_starts_in_days).format(futureTimeInDays)
                }
            }
        }
    }
}
