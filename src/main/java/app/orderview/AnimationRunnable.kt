/*
 * Posted work for an OrderDetailsView, with mode choosing the action. Mode 0 animates the
 * container's height down by the header height less 8 dp over 300 ms, handing each frame to
 * ExpandAnimationListener. Any other mode fades fadeView in over 600 ms.
 */
package app.orderview

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import o3.ExpandAnimationListener
import util.ViewUtils

class AnimationRunnable(val view: OrderDetailsView, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                with(view.binding) {
                    // Both ends come from current heights, so this must run after layout; e.g.
                    // container 400 px, header 100 px and 8 dp of 24 px give a run from 400 to
                    // 324.
                    val animator = ValueAnimator.ofInt(
                        container.height,
                        container.height - header.height + ViewUtils.dpToPx(8)
                    )
                    val lp = container.layoutParams as LinearLayout.LayoutParams
                    animator.addUpdateListener(ExpandAnimationListener(lp, 2, view))
                    animator.duration = 300
                    animator.start()
                }
            }
            else -> {
                with(view.binding.fadeView) {
                    // Alpha is reset to 0 before the view becomes visible, so it does not flash at
                    // full opacity before the fade.
                    alpha = 0f
                    visibility = View.VISIBLE
                    this.animate().alpha(1f).setDuration(600)
                }
            }
        }
    }
}
