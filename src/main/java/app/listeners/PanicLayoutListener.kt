package app.listeners

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.AppPreferences
import app.discover.DiscoverFragment
import app.ui.binding.BannerBinding
import app.ui.binding.DiscoverBinding

/**
 * Waits for the first layout of a Discover header view, then places it; it removes itself so it
 * runs once.
 * Kinds 4 (panic banner) and 5 (verify-e-mail banner): the banner is pushed below the status bar
 * (top inset) and the fragment's collapsedOffset becomes that margin, the start of the banner's
 * hide animation.
 * Kind 3 (loyalty banner container): the container starts hidden; it slides in when the loyalty
 * card is visible and the user has not dismissed the banner.
 */
class PanicLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    private val kind: Int
    private val view: View
    private val fragment: DiscoverFragment
    private val banner: BannerBinding?
    private val binding: DiscoverBinding?

    constructor(view: View, fragment: DiscoverFragment, banner: BannerBinding, kind: Int) {
        this.kind = kind
        this.view = view
        this.fragment = fragment
        this.banner = banner
        this.binding = null
    }

    constructor(view: View, binding: DiscoverBinding, fragment: DiscoverFragment, kind: Int) {
        this.kind = kind
        this.view = view
        this.fragment = fragment
        this.banner = null
        this.binding = binding
    }

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when (kind) {
            3 -> {
                val binding = binding ?: return
                view.alpha = 0.0f
                val dismissed = AppPreferences.sharedPrefs()
                    .getBoolean(AppPreferences.userPrefix() + "loyaltyBannerDismissed", false)
                if (!dismissed && binding.cvLoyaltyBanner.visibility == View.VISIBLE &&
                    fragment.discoverViewModel.userRepository.getLoyalty() != null
                ) {
                    fragment.animatePanicBanner(true)
                }
            }
            else -> {
                val bannerView = banner?.bannerView ?: return
                val params = bannerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                val top = fragment.insets?.top ?: 0
                params.topMargin = top
                bannerView.layoutParams = params
                fragment.collapsedOffset = top
            }
        }
    }
}
