/*
 * Starts the given TranslateAnimation on the app bar's sheet content. Kind 0 also records the
 * content's height in minSheetHeight, which CharityOrderDelayedTask kind 0 uses as the list's
 * bottom padding.
 */
package app.orderview2

import android.view.animation.TranslateAnimation
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

class CharityOrderSlideRunnable(private val activity: CharityOrderActivity,
                                private val animation: TranslateAnimation,
                                private val kind: Int
): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.binding.appBar.sheetContent.startAnimation(animation)
                // The height is read when this runs and is 0 before the view's first layout.
                activity.minSheetHeight = activity.binding.appBar.sheetContent.height
            }
            else -> {
                activity.binding.appBar.sheetContent.startAnimation(animation)
            }
        }
    }

}
