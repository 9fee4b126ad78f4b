package app.ui.banners

import com.app.tgtg.activities.webview.WebViewActivity

/**
 * Work posted after a banner, prompt or page step, by [kind] (one class for several callers):
 * 8 the in-app web page's form was submitted ([target] the WebViewActivity): the page closes,
 *   with the result its JavaScript bridge set.
 * The other kinds belong to callers not yet in the build.
 */
class BannerFadeRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            8 -> (target as WebViewActivity).finish()
            else -> throw IllegalArgumentException("BannerFadeRunnable kind $kind is not written yet")
        }
    }
}
