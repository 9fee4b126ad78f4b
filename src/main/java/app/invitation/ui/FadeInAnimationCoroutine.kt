/*
 * Fades a hidden layout in over 250 ms, waits 300 ms, then plays part of a confirmation Lottie
 * animation on the bottom sheet binding. The animation's end is reported through an
 * AnimationCallback wrapped in ActionCallbackHolder and AnimatorCallbacks.
 */
package app.invitation.ui

import android.view.View
import android.widget.LinearLayout
import app.ui2.AnimatorCallbacks
import callbacks.AnimationCallback
import databinding.OrderRedeemBottomSheetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import orderview.ActionCallbackHolder

class FadeInAnimationCoroutine(
    private val layout: LinearLayout,
    private val binding: OrderRedeemBottomSheetBinding
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Alpha is set to 0 before the view becomes visible, so it never shows at full opacity
        // before the fade starts.
        layout.alpha = 0f
        layout.visibility = View.VISIBLE
        layout.animate().alpha(1f).setDuration(250).start()
        // The 300 ms wait outlasts the 250 ms fade. It suspends without blocking and ends early if
        // the scope is cancelled.
        delay(300)
        val orderConfirmedAnimation = binding.animationView
        val animationEnd = AnimationCallback(24, binding)
        // Plays the first 60% of the animation and hands the end callback to the listener
        orderConfirmedAnimation.setAnimation("order_collection_confirmed.json")
        orderConfirmedAnimation.setMinAndMaxProgress(0.0f, 0.6f)
        orderConfirmedAnimation.addAnimatorListener(
            AnimatorCallbacks(
                null,
                ActionCallbackHolder(1, animationEnd), 13
            )
        )
        orderConfirmedAnimation.playAnimation()
    }
}
