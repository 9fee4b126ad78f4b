/*
 * Runs one delayed step of the charity order screen, chosen by kind. The steps are setting the
 * list padding, fading the logo, hiding or collapsing the bottom sheet, or revealing the status
 * label. The logo fades call back into CharityOrderAnimatorListener with kind 4 or 7, and both of
 * those set the logo to GONE after the fade.
 */
package app.orderview2

import android.view.View
import app.ui2.AnimatorCallbacks
import util.ViewUtils
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CharityOrderDelayedTask(private val activity: CharityOrderActivity,
                              private val kind: Int
): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.binding.listView.apply {
                    // The bottom padding equals minSheetHeight, so it reflects whatever
                    // CharityOrderSlideRunnable kind 0 stored before this step runs.
                    setPadding(ViewUtils.dp(16),0,ViewUtils.dp(16), activity.minSheetHeight)
                }
            }
            1 -> {
                activity.binding.logoView.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .setListener(
                        AnimatorCallbacks().apply { onEndCallback = CharityOrderAnimatorListener(activity, 4) })
                    .start()
            }
            2 -> {
                // isHideable is set first because BottomSheetBehavior does not move to
                // STATE_HIDDEN while the sheet is not hideable.
                activity.bottomsheetBehavior.isHideable = true
                activity.bottomsheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            3 -> {
                activity.collapseBottomSheet()
            }
            else -> {
                activity.binding.appBar.statusLabel.apply {
                    alpha = 0f
                    visibility = View.VISIBLE
                    animate()
                        .alpha(1f)
                        .setDuration(250)
                        .start()
                }

                activity.binding.logoView.animate()
                    .alpha(0f)
                    .setDuration(150)
                    .setListener(
                        AnimatorCallbacks().apply { onEndCallback = CharityOrderAnimatorListener(activity, 7) }
                    )
                    .start()
            }
        }
    }

}
