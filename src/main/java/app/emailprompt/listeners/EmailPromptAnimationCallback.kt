/*
 * Chains the email prompt's entrance animation in two stages, and the constructor used picks the
 * stage. Stage 0 runs when the first animation ends. It fades in the title, submit button and
 * subtitle, caps the Lottie view at half progress, then fades and scales the email field with a
 * new listener whose end callback is a stage 1 instance. Stage 1 posts two delayed runnables on
 * the current thread's looper. Each stage removes its listener from the animator that just ended.
 */
package app.emailprompt.listeners

import android.animation.Animator
import android.os.Handler
import app.concurrent.DispatchRunnable
import app.ui.binding.FragmentEmailPromptBinding
import app.ui.banners.BannerFadeRunnable
import app.ui2.AnimatorCallbacks
import app.animation.AnimationCallback
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment

class EmailPromptAnimationCallback private constructor(
    val listener: AnimatorCallbacks,
    val binding: FragmentEmailPromptBinding,
    val fragment: EmailPromptFragment,
    val mode: Int
) : AnimationCallback {

    /**
     * The two secondary constructors differ only in parameter order: binding first gives mode 0,
     * and listener first gives mode 1.
     */
    constructor(
        binding: FragmentEmailPromptBinding,
        listener: AnimatorCallbacks,
        fragment: EmailPromptFragment
    ) : this(listener, binding, fragment, 0)

    constructor(
        listener: AnimatorCallbacks,
        binding: FragmentEmailPromptBinding,
        fragment: EmailPromptFragment
    ) : this(listener, binding, fragment, 1)

    override fun onAnimationEnd(obj: Any?) {
        val animation = obj as Animator
        when (mode) {
            0 -> {
                var alpha = 1.0f
                var duration = 800L
                var startDelay = 800L
                binding.titleView.animate().alpha(alpha).setDuration(duration)
                    .setStartDelay(startDelay)
                    .start()
                binding.submitButton.animate().alpha(alpha).setDuration(duration)
                    .setStartDelay(startDelay)
                    .start()
                binding.subtitleView.animate().alpha(alpha).setDuration(duration)
                    .setStartDelay(startDelay)
                    .start()
                binding.lottieView.setMaxProgress(0.5f)
                // The new callbacks object is passed into its own end callback, so the stage 1
                // instance can remove it from its animator later.
                val callbackCopy = AnimatorCallbacks().apply {
                    onEndCallback = EmailPromptAnimationCallback(
                        this,
                        this@EmailPromptAnimationCallback.binding,
                        this@EmailPromptAnimationCallback.fragment
                    )
                }

                duration = 200L
                startDelay = 200L
                // The field uses shorter timings than the texts above: a 200 ms fade after 200 ms,
                // and a 400 ms scale that carries the stage 1 listener.
                binding.emailInput.apply {
                    animate().alpha(alpha)
                        .setDuration(duration)
                        .setStartDelay(startDelay)
                        .start()
                    animate().scaleX(1.0f)
                        .setDuration(400)
                        .setListener(callbackCopy)
                        .start()
                }
                animation.removeListener(listener)
                return
            }

            else -> {
                val handler = Handler()

                // Although posted first, this runnable fires at 500 ms, after the 200 ms fade
                // runnable below.
                handler.postDelayed(DispatchRunnable(binding, 23, fragment), 500L)

                handler.postDelayed(BannerFadeRunnable(1, binding), 200L)
                animation.removeListener(listener)
                return
            }
        }
    }
}
