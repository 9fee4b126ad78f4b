/*
 * Runs when an animation ends. It restyles a status label with the text appearance resId, sets
 * statusText and fades the label back to full alpha. Kind 0 targets an OrderStatusView's
 * statusLabel, and any other kind targets a ProfileHeaderBinding's label8.
 */
package app.orderview

import android.animation.Animator
import androidx.core.widget.TextViewCompat.setTextAppearance
import app.animation.AnimationCallback
import app.ui.binding.ProfileHeaderBinding

class StatusAnimationEndListener(
    val resId: Int,
    val kind: Int,
    val target: Any,
    val statusText: String
) : AnimationCallback {
    override fun onAnimationEnd(value: Any?) {
        // target is typed Any, so kind must match its real type or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (target as OrderStatusView).run {
                    value as Animator
                    setTextAppearance(binding.statusLabel, resId)
                    binding.statusLabel.text = statusText
                    binding.statusLabel.animate().alpha(1f)
                }
            }

            else -> {
                (target as ProfileHeaderBinding).run {
                    // The cast only checks that the callback value is an Animator; any other value
                    // throws.
                    value as Animator
                    setTextAppearance(label8, resId)
                    label8.run {
                        text = statusText
                        animate().alpha(1f)
                    }
                }
            }
        }
    }
}
