package charityorder

import android.view.View
import android.view.animation.TranslateAnimation
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Starts a slide of the charity order screen's bottom sheet: kind 0 slides it in (the sheet is
 * made visible first), kind 1 slides it out.
 */
class BottomSheetAnimationRunnable(
    private val activity: CharityOrderActivity,
    private val animation: TranslateAnimation,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val sheet = activity.binding.bottomSheet.bottomSheetLayout
        if (kind == 0) sheet.visibility = View.VISIBLE
        sheet.startAnimation(animation)
    }
}
