package app.checkout.ui

import android.view.View
import app.animation.AnimationCallback

/**
 * Ends a page change of the checkout sheet: once [source] has faded out it is hidden, and
 * [target] fades in as the current page.
 */
class PageTransitionCallback(
    private val source: View,
    private val target: View,
    private val fragment: EmbeddedCheckoutFragment,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        if (source !== target) source.visibility = View.GONE
        source.alpha = 1f
        target.alpha = 0f
        target.visibility = View.VISIBLE
        target.animate().setDuration(200L).alpha(1f).start()
        // The sheet is on its new page: the fragment and its view model select it.
        AnimatorEndAction(fragment, page, 0).onAnimationEnd(animation)
    }
}
