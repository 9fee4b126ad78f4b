/*
 * Runs when an animation on an OrderStatusView ends. It swaps resId into one part of the view and
 * fades that part back to full alpha, with kind selecting the part.
 */
package app.orderview

import android.animation.Animator
import androidx.core.content.ContextCompat
import app.animation.AnimationCallback

class AnimationEndListener(
    val view: OrderStatusView,
    val resId: Int,
    val kind: Int
) : AnimationCallback {
    override fun onAnimationEnd(value: Any?) {
        // kind 0 treats resId as a string for the status label, kind 1 as a drawable for the icon,
        // and any other value as a drawable for the background.
        when (kind) {
            0 -> {
                // The cast only checks that the callback value is an Animator; any other value
                // throws ClassCastException.
                value as Animator
                view.binding.statusLabel.text = view.context.getString(resId)
                view.binding.statusLabel.animate().alpha(1f)
            }
            1 -> {
                value as Animator
                view.binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(view.context, resId)
                )
                view.binding.statusIcon.animate().alpha(1f)
            }
            else -> {
                value as Animator
                with(view.binding) {
                    statusBackground.background = ContextCompat.getDrawable(view.context, resId)
                    statusBackground.animate().alpha(1f)
                }
            }
        }
    }
}
