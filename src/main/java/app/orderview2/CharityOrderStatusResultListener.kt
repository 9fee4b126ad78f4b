/*
 * Receives a loaded Lottie composition and plays it on the status binding, with kind choosing the
 * target. Kinds 0 and 2 set and play statusLottie. Kind 1 and every other kind show fadeLottie,
 * play it and attach a CharityOrderLottieFadeListener that fades the view to zero alpha when the
 * animation ends.
 */
package app.orderview2

import android.view.View
import app.ui.binding.CharityOrderStatusBinding
import app.ui2.AnimatorCallbacks
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class CharityOrderStatusResultListener(private val statusBinding: CharityOrderStatusBinding,
                                       private val kind: Int
): LottieListener<LottieComposition> {

    override fun onResult(result: LottieComposition) {
        when (kind) {
            0 -> {
                statusBinding.statusLottie.apply {
                    setComposition(result)
                    playAnimation()
                }
            }
            1 -> {
                statusBinding.fadeLottie.apply {
                    // The view is made visible before playing. The fade listener only lowers
                    // alpha, so the view stays VISIBLE but transparent afterwards.
                    visibility = View.VISIBLE
                    setComposition(result)
                    playAnimation()
                    addAnimatorListener(
                        AnimatorCallbacks(onEnd = CharityOrderLottieFadeListener(this, 0)))
                }
            }
            2 -> {
                statusBinding.statusLottie.apply {
                    setComposition(result)
                    playAnimation()
                }
            }
            else -> {
                statusBinding.fadeLottie.apply {
                    visibility = View.VISIBLE
                    setComposition(result)
                    playAnimation()
                    addAnimatorListener(
                        AnimatorCallbacks(onEnd = CharityOrderLottieFadeListener(this, 1)))
                }
            }
        }
    }
}
