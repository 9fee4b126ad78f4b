/*
 * Animation-end callback that sets visibility: kind 0 hides the view with GONE, and every other
 * kind makes it VISIBLE.
 */
package app.ui.banners

import android.animation.Animator
import android.view.View
import app.animation.AnimationCallback

class VisibilityAnimatorListener(private val view: View, private val kind: Int) : AnimationCallback {

    override fun onAnimationEnd(animator: Any?) {
        when (kind) {
            0 ->  view.visibility = View.GONE
            else -> view.visibility = View.VISIBLE
        }
    }

}
