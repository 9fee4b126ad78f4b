package app.checkout.overview

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View

/**
 * Applies the animated value as the horizontal and vertical scale of the view.
 */
class ScaleUpdateListener(private val view: View, private val kind: Int) : AnimatorUpdateListener {

    /**
     * Both kinds write the same value to scaleX and scaleY, so the view scales uniformly. The
     * animator must produce Float values, or the cast throws.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.kind) {
            0 -> {
                view.scaleX = animation.animatedValue as Float
                view.scaleY = animation.animatedValue as Float
            }
            else -> {
                view.scaleX = animation.animatedValue as Float
                view.scaleY = animation.animatedValue as Float
            }
        }
    }
}
