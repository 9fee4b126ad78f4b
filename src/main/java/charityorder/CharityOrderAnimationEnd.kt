package charityorder

import android.view.View
import app.animation.AnimationCallback
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Ends of the charity order screen's animations: kind 3 the redeem slider has faded out (it and
 * the sheet are removed), kind 5 the help tooltip has faded in (the next touch hides it).
 */
class CharityOrderAnimationEnd(
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        when (kind) {
            3 -> {
                activity.binding.bottomSheet.orderRedeemer.visibility = View.GONE
                activity.binding.bottomSheet.bottomSheetLayout.visibility = View.GONE
            }
            5 -> activity.isHintVisible = true
        }
    }
}
