package app.ui.banners

import com.app.tgtg.activities.webview.WebViewActivity

/**
 * Work posted after a banner, prompt or page step, by [kind] (one class for several callers):
 * 4 a browse bucket was fetched ([target] the BrowseBucketViewModel): its loading state ends.
 * 8 the in-app web page's form was submitted ([target] the WebViewActivity): the page closes,
 *   with the result its JavaScript bridge set.
 * The other kinds belong to callers not yet in the build.
 */
class BannerFadeRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            8 -> (target as WebViewActivity).finish()
            // 4: a browse bucket arrived; its loading state ends once the list has drawn.
            4 -> (target as com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel).loadingLiveData.value = false
            else -> throw IllegalArgumentException("BannerFadeRunnable kind $kind is not written yet")
        }
    }
}
