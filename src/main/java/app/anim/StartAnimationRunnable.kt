package app.anim

import android.view.View
import android.view.animation.TranslateAnimation
import app.ui.binding.ItemViewBinding

/**
 * Starts a delayed slide-in. Kind 5: the item screen's bottom bar ([binding] is its ItemViewBinding)
 * slides in with [animation]; the animation's own callbacks show the bar and then the fomo banner.
 */
class StartAnimationRunnable(
    private val activity: Any?,
    private val binding: Any?,
    private val animation: TranslateAnimation,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                (binding as ItemViewBinding).bottomNavLayout.startAnimation(animation)
            }
            else -> (binding as View).startAnimation(animation)
        }
    }
}
