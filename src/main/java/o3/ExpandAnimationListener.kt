package o3

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.ManufacturerPaymentStatusCard
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity

/**
 * Follows a height animation frame by frame. Mode 1 belongs to the item screen: the animated value
 * becomes the height of the spacer under the scroll content, so the last module can scroll clear of
 * the bottom bar while it slides in or out.
 */
class ExpandAnimationListener(
    private val target: Any,
    private val mode: Int,
    private val animator: Any?,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            1 -> {
                val spacer = (target as ItemViewActivity).binding.spacer
                spacer.layoutParams.height = (animation.animatedValue as Number).toInt()
                spacer.requestLayout()
            }
            2 -> {
                // The order details card folds its header away: the animated value is the new
                // height of its container (whose layout params are the target), and the card
                // lays itself out again.
                val params = target as ViewGroup.LayoutParams
                params.height = (animation.animatedValue as Number).toInt()
                (animator as View).requestLayout()
            }
            // Modes 3 and 4 belong to the manufacturer order's payment status section: the animated
            // value becomes the section's height, growing it open (3, the owner is the section's
            // card) or shrinking it shut (4, the owner is the order screen).
            3 -> {
                val params = target as LinearLayout.LayoutParams
                params.height = (animation.animatedValue as Number).toInt()
                (animator as ManufacturerPaymentStatusCard).container.layoutParams = params
            }
            4 -> {
                val params = target as LinearLayout.LayoutParams
                params.height = (animation.animatedValue as Number).toInt()
                (animator as ManufacturerOrderActivity).binding.statusCard.container.layoutParams = params
            }
        }
    }
}
