package callbacks

import databinding.OrderRedeemBottomSheetBinding

/**
 * A listener answering an event of a view, such as a click ([onEvent] gets the view). The post-purchase phone
 * explanation's `app.postpurchase.PhoneExplanationClickListener` implements it.
 */
interface AnimationCallback {
    fun onEvent(view: Any)
}

/**
 * Merged lambdas run when an animation reaches its end, [kind] choosing which; built through the factory
 * `AnimationCallback(kind, target)`, the form the redeem sheet's fade-in calls. Kind 24 (the redeem sheet, [target]
 * its binding): once the first 60% of the collection's confirmation has played, it plays the rest.
 */
fun AnimationCallback(kind: Int, target: Any?): () -> Unit = AnimationEndCallback(kind, target)

private class AnimationEndCallback(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as OrderRedeemBottomSheetBinding).animationView.apply {
                setMinAndMaxProgress(0.6f, 1f)
                playAnimation()
            }
        }
    }
}
