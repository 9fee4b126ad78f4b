package app.animation

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.discover.DiscoverFragment

/**
 * Applies an animated Int offset to the Discover header. Kind 5 follows the verify-e-mail banner
 * while it hides: the value becomes the banner's top margin and the fragment's collapsedOffset,
 * so the views below move up as the banner goes. Once the view is gone it does nothing.
 */
class OffsetUpdateListener(
    private val kind: Int,
    private val fragment: DiscoverFragment,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val binding = fragment.binding ?: return
        val banner = when (kind) {
            5 -> binding.verifyEmailView.bannerView
            else -> binding.panicBanner.bannerView
        }
        val params = banner.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = value
        banner.layoutParams = params
        fragment.collapsedOffset = value
    }
}
