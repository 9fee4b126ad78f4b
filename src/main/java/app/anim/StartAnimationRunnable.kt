package app.anim

import android.view.View
import android.view.animation.TranslateAnimation
import app.ui.binding.ItemViewBinding

/**
 * Starts a delayed slide-in. Kind 5: the item screen's nearby stores bar ([binding] is its
 * ItemViewBinding) becomes visible and slides in with [animation].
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
                val bar = (binding as ItemViewBinding).nearByStoresBottomView
                bar.visibility = View.VISIBLE
                bar.startAnimation(animation)
            }
            else -> (binding as View).startAnimation(animation)
        }
    }
}
