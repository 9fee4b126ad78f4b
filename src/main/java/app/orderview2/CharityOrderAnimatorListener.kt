/*
 * Runs one of the charity order screen's animation-end steps, chosen by kind, against the
 * activity's binding. Some steps chain further work: kind 0 starts a tooltip fade whose end runs
 * kind 2. Kind 3 reveals the order card and schedules CharityOrderDelayedTask kind 3. Kinds 4 and
 * 7 both hide the logo, with kind 7 reaching the else branch. Every branch first casts value to
 * Animator, which throws for any other type.
 */
package app.orderview2

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import app.animation.AnimationCallback
import app.ui2.AnimatorCallbacks
import app.util.setOnClick
import util.ViewUtils
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

// kind selects which animation end step of the activity this instance runs
class CharityOrderAnimatorListener(
    private val activity: CharityOrderActivity,
    private val kind: Int
) : AnimationCallback {

    override fun onAnimationEnd(value: Any?) {
        when (kind) {
            0 -> {
                (value as Animator)
                // The tooltip stays fully visible for 2500 ms, then fades over 1000 ms. The nested
                // listener with kind 2 sets it to GONE once the fade ends.
                activity.binding.copiedTooltip.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .setStartDelay(2500)
                    .setListener(AnimatorCallbacks().apply { onEndCallback = CharityOrderAnimatorListener(activity, 2) })
            }

            1 -> {
                (value as Animator)
                activity.binding.footerLayout.visibility = View.GONE
            }
            2 -> {
                (value as Animator)
                activity.binding.copiedTooltip.visibility = View.GONE
            }
            3 -> {
                (value as Animator)
                // The close button gets OrderActionHandler kind 7 only after this animation ends.
                activity.binding.appBar.imClose.setOnClick(OrderActionHandler(activity,7))

                activity.binding.appBar.hint.visibility = View.GONE
                activity.binding.appBar.orderCard.apply {
                    alpha = 0f
                    visibility = View.VISIBLE
                    animate()
                        .alpha(1f)
                        .setDuration(250)
                        .start()

                    viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutReadyListener(this, activity, 0)
                    )
                }


                // 180000 ms is three minutes; after that, the delayed task collapses the bottom
                // sheet.
                Handler(Looper.getMainLooper())
                    .postDelayed(CharityOrderDelayedTask(activity, 3), 180000L)
            }
            4 -> {
                (value as Animator)
                activity.binding.logoView.visibility = View.GONE
            }
            5 -> {
                (value as Animator)
                activity.isHintVisible = true
            }
            6 -> {
                (value as Animator)
                // Animates the sheet from its current peek height to ViewUtils.dp(92).
                activity.animateSheetHeight(activity.bottomsheetBehavior.peekHeight, ViewUtils.dp(92))
            }
            else -> {
                (value as Animator)
                activity.binding.logoView.visibility = View.GONE
            }
        }
    }
}
