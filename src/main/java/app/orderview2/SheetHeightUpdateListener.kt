package app.orderview2

import android.animation.ValueAnimator
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/** Moves the collect sheet's peek height along with a height animation of the order screen. */
class SheetHeightUpdateListener(
    private val activity: CharityOrderActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.bottomsheetBehavior.peekHeight = animation.animatedValue as Int
    }
}
