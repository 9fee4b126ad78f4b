package timers

import android.os.CountDownTimer
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Counts down to a change of an order screen; kind 2 is the charity screen's pickup window start,
 * after which the order is loaded again so the sheet switches to tap-to-collect.
 */
class OrderCountdownTimer(
    millisInFuture: Long,
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (kind == 2) {
            activity.collectionCountdownActive = false
            activity.reloadOrder()
        }
    }
}
