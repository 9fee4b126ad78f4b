/*
 * Fades a layout out while moving it 40 px up, after a fixed 3000 ms start delay and over the
 * given duration. When the animation ends, it hands the layout to ItemViewAnimationRunnable with
 * code 2 for kind 0 and code 3 for any other kind.
 */
package app.ui.banners

import androidx.constraintlayout.widget.ConstraintLayout
import app.itemview.ItemViewAnimationRunnable

class AnimateOutRunnable(
    val layout: ConstraintLayout,
    val duration: Long,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                layout.animate().apply {
                    this.duration = this@AnimateOutRunnable.duration
                    alpha(0f)
                    translationY(-40f)
                    // This delay adds to whatever delay was used to post the runnable.
                    startDelay = 3000L
                    withEndAction(ItemViewAnimationRunnable(layout, 2))
                    start()
                }
            }
            else -> {
                layout.animate().apply {
                    this.duration = this@AnimateOutRunnable.duration
                    alpha(0f)
                    translationY(-40f)
                    startDelay = 3000L
                    withEndAction(ItemViewAnimationRunnable(layout, 3))
                    start()
                }
            }
        }
    }
}
