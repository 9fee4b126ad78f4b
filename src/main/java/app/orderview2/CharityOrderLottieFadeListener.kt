/*
 * Fades the given Lottie view to zero alpha over 500 ms when an animation ends. Both kinds behave
 * the same, and value must be an Animator or the cast throws ClassCastException.
 */
package app.orderview2

import android.animation.Animator
import app.animation.AnimationCallback
import com.airbnb.lottie.LottieAnimationView

class CharityOrderLottieFadeListener(
    private val view: LottieAnimationView,
    private val kind: Int
) : AnimationCallback {

    override fun onAnimationEnd(value: Any?) {
        when (kind) {
            0 -> {
                val animator = value as Animator
                view.animate().alpha(0f).setDuration(500)
            }
            else -> {
                val animator = value as Animator
                view.animate().alpha(0f).setDuration(500)
            }
        }
    }
}
