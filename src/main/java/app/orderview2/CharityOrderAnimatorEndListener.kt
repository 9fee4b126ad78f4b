/*
 * Calls the supplied onEnd function when the callback fires. Both kinds first cast value to
 * Animator, so any other value throws ClassCastException and onEnd does not run.
 */
package app.orderview2

import android.animation.Animator
import app.anim.AnimationCallback

class CharityOrderAnimatorEndListener(private val kind: Int,
    private val onEnd: () -> Unit
): AnimationCallback {

    override fun onAnimation(value: Any?) {
        when (kind) {
            0 -> {
                (value as Animator)
                onEnd()
            }
            else -> {
                (value as Animator)
                onEnd()
            }
        }
    }
}
