package app.listeners

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.checkout.ui.LayoutListener
import app.discover.DiscoverFragment
import app.ui.binding.BannerBinding
import app.ui.binding.DiscoverBinding

/**
 * Waits for the first layout of a Discover header view, then places it; it removes itself so it
 * runs once.
 * Kinds 4 (panic banner) and 5 (verify-e-mail banner): the banner is pushed below the status bar
 * (top inset) and the fragment's collapsedOffset becomes that margin, the start of the banner's
 * hide animation.
 * Kind 3 (the loyalty banner) is the shared [LayoutListener] kind 3, built by the function
 * of this name below.
 */
class PanicLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    private val kind: Int
    private val view: View
    private val fragment: DiscoverFragment
    private val banner: BannerBinding

    constructor(view: View, fragment: DiscoverFragment, banner: BannerBinding, kind: Int) {
        this.kind = kind
        this.view = view
        this.fragment = fragment
        this.banner = banner
    }

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val bannerView = banner.bannerView
        val params = bannerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val top = fragment.insets?.top ?: 0
        params.topMargin = top
        bannerView.layoutParams = params
        fragment.collapsedOffset = top
    }
}

/** Discover's loyalty banner step on its first layout: [LayoutListener] of [kind] (3) over the screen's binding. */
fun PanicLayoutListener(view: View, binding: DiscoverBinding, fragment: DiscoverFragment, kind: Int): ViewTreeObserver.OnGlobalLayoutListener =
    LayoutListener(view, binding, fragment, kind)
