/*
 * Applies each frame of an integer ValueAnimator as the height of an OrderStatusView's status
 * container, keeping the width at MATCH_PARENT.
 */
package app.orderview

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout

class LayoutHeightUpdateListener(
    val layoutParams: LinearLayout.LayoutParams,
    val view: OrderStatusView,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Both branches run the same steps, so kind does not change the result.
        when (kind) {
            0 -> {
                with(layoutParams) {
                    // The cast requires an animator built with integer values, such as
                    // ValueAnimator.ofInt.
                    height = animation.animatedValue as Int
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Reassigning layoutParams, rather than only mutating the object, makes the
                    // view request a new layout with the new height.
                    view.binding.statusContainer.layoutParams = this
                }
            }
            else -> {
                with(layoutParams) {
                    height = animation.animatedValue as Int
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    view.binding.statusContainer.layoutParams = this
                }
            }
        }
    }
}
