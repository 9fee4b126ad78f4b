package app.animation2

import android.view.View
import app.animation.AnimationCallback
import app.ui.binding.BannerBinding

/**
 * Runs when a Discover header banner finished its hide animation. Kind 4 removes the banner from
 * the layout and resets its alpha and offset, so it shows normally if made visible again.
 */
class BannerEndAction(
    private val kind: Int,
    private val banner: BannerBinding,
) : AnimationCallback {

    override fun onAnimationEnd(animation: Any?) {
        when (kind) {
            4 -> {
                val view = banner.bannerView
                view.visibility = View.GONE
                view.alpha = 1.0f
                view.translationY = 0.0f
            }
            else -> banner.bannerView.visibility = View.GONE
        }
    }
}
