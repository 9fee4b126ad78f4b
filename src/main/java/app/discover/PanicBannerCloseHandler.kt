package app.discover

import android.view.View
import app.ui.binding.BannerBinding

/**
 * Click on the close icon of the Discover panic banner (kind 19): the banner fades out and is
 * removed for the rest of this view's life; it comes back on the next resume while panic lasts.
 */
class PanicBannerCloseHandler(
    private val banner: BannerBinding,
    private val kind: Int,
    private val fragment: DiscoverFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (kind == 19 && fragment.binding != null) {
            val bannerView = banner.bannerView
            bannerView.animate()
                .alpha(0.0f)
                .setDuration(250L)
                .withEndAction {
                    bannerView.visibility = View.GONE
                    bannerView.alpha = 1.0f
                }
                .start()
        }
    }
}
