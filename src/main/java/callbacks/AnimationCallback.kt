package callbacks

import databinding.OrderRedeemBottomSheetBinding

/**
 * Merged lambdas run when an animation reaches its end, [kind] choosing which. Kind 24 (the redeem sheet, [target] its
 * binding): once the first 60% of the collection's confirmation has played, it plays the rest.
 */
class AnimationCallback(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as OrderRedeemBottomSheetBinding).animationView.apply {
                setMinAndMaxProgress(0.6f, 1f)
                playAnimation()
            }
        }
    }
}
