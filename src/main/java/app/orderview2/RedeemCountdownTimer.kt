/*
 * Counts down to when an order can be collected and does nothing on each tick. When it finishes,
 * it flags the sheet timer, clears the activity's timer reference and enables the tap-to-collect
 * button with OrderActionHandler kind 3. If the collection time has not changed and the fade view
 * is hidden, it fades out the details header over 300 ms. It then posts AnimationRunnable steps 0
 * and 1 at 600 ms and 900 ms.
 */
package app.orderview2

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import app.orderview.AnimationRunnable
import app.util.setClickListener
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order

class RedeemCountdownTimer(
    millisInFuture: Long,
    private val activity: CharityOrderActivity,
    private val order: Order,
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Ticks arrive every 1000 ms but are ignored; only onFinish has an effect.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.sheetTimer = true
        // Clears the reference so the activity no longer holds this finished timer.
        activity.redeemTimer = null

        activity.binding.appBar.tapToCollectBtn.apply {
            isEnabled = true
            setClickListener(OrderActionHandler(activity, 3))
        }

        if (!order.hasCollectionTimeChanged) {
            val orderDetailsView = activity.preferences
            val orderDetailsBinding = orderDetailsView.binding

            if (orderDetailsBinding.fadeView.isVisible.not()) {
                // The runnables fire at 2×300 = 600 ms and 3×300 = 900 ms, after the 300 ms header
                // fade and 300 ms apart from each other.
                orderDetailsBinding.header.animate().alpha(0f)
                    .setDuration(300L).apply {
                        Handler(Looper.getMainLooper()).postDelayed(
                            AnimationRunnable(orderDetailsView, 0),
                            2 * 300L,
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            AnimationRunnable(orderDetailsView, 1),
                            3 * 300L,
                        )
                    }
            }
        }
    }
}
