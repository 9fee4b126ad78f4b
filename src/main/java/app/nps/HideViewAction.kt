/*
 * Runs when a page's slide-out animation ends. It hides the old page and instantly shifts it back
 * by the distance it slid, so it rests at its original place for the next slide-in.
 */
package app.nps

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.animation.AnimationCallback

class HideViewAction(private val oldView: View, private val translationX: Float) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        oldView.clearAnimation()
        oldView.visibility = View.GONE
        oldView.animate()
            .translationXBy(translationX)
            .setDuration(0)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}
