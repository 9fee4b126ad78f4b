package app.login.email

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import app.ui.binding.PostPurchaseExplanationBinding
import com.app.tgtg.activities.postpurchase.notification.NotificationExplanationFragment
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

/**
 * Puts a loaded animation on its screen and plays it. The kind fixes the target: 2 the e-mail
 * explanation's binding, 3 the notification explanation fragment, 4 the manufacturer purchase
 * success fragment. A target gone (no view any more) is skipped.
 */
class LottieResultHandler(
    private val kind: Int,
    private val target: Any,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        val view = when (kind) {
            2 -> (target as PostPurchaseExplanationBinding).mainAnimation
            3 -> (target as NotificationExplanationFragment).binding?.mainAnimation
            else -> (target as PurchaseSuccessFragment).manufacturerBinding?.animationView
        } ?: return
        view.setComposition(result)
        view.playAnimation()
    }
}
