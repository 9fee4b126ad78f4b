/*
 * Runs the later stages of the phone prompt's animation when an animator finishes. Mode 0 fades in
 * the buttons and hint, caps the logo's progress at half, and fades and stretches the input field.
 * It attaches a fresh AnimatorCallbacks whose end callback is a mode-1 instance of this class, so
 * the next stage starts only when the stretch ends. Any other mode makes both phone fields
 * focusable and schedules two delayed runnables on the main thread. Each stage removes its own
 * listener from the animator that ended.
 */
package app.ui.phoneprompt

import android.animation.Animator
import android.os.Handler
import android.os.Looper

import app.animation.AnimationCallback

import app.concurrent.DispatchRunnable
import app.ui.banners.BannerFadeRunnable
import app.ui.binding.PhoneInputBindingBase
import app.ui2.AnimatorCallbacks

import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment

class PhonePromptAnimatorListener(
    val binding: PhoneInputBindingBase,
    val listener: AnimatorCallbacks,
    val fragment: PhonePromptFragment,
    val mode: Int,
) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        val animator = animation as Animator
        when (mode) {
            0 -> {
                binding.negativeButton.animate().alpha(1f).setDuration(800).setStartDelay(800).start()
                binding.positiveButton.animate().alpha(1f).setDuration(800).setStartDelay(800).start()
                binding.hintView.animate().alpha(1f).setDuration(800).setStartDelay(800).start()

                binding.logoView.setMaxProgress(0.5f)

                val listener = AnimatorCallbacks()
                binding.inputLayout.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setStartDelay(200)
                    .start()

                binding.inputLayout.animate()
                    .scaleX(1f)
                    .setDuration(400)
                    .setListener(listener
                        .apply {
                            // Inside apply, listener names the new local object, so the mode-1
                            // instance receives and later removes the AnimatorCallbacks attached
                            // here, not this instance's field.
                            onEndCallback = PhonePromptAnimatorListener(binding, listener, fragment, 1)
                        }
                    )
                    .start()

                animator.removeListener(this@PhonePromptAnimatorListener.listener)
            }
            else -> {
                binding.phonePrefixEdit.setFocusable(true)
                binding.phonePrefixEdit.setFocusableInTouchMode(true)

                binding.phoneNumberEdit.setFocusable(true)
                binding.phoneNumberEdit.setFocusableInTouchMode(true)

                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(DispatchRunnable(binding, 24, fragment), 500)
                handler.postDelayed(BannerFadeRunnable(2, binding), 200)
                animator.removeListener(this@PhonePromptAnimatorListener.listener)
            }
        }
    }
}
