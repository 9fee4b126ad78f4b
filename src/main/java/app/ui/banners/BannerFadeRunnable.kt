package app.ui.banners

import com.app.tgtg.activities.webview.WebViewActivity
import itemlist.AdapterItemExtra
import itemlist.ItemAdapter
import itemlist.ListItem

/**
 * Work posted after a banner, prompt or page step, by [kind] (one class for several callers):
 * 4 a browse bucket was fetched ([target] the BrowseBucketViewModel): its loading state ends.
 * 8 the in-app web page's form was submitted ([target] the WebViewActivity): the page closes,
 *   with the result its JavaScript bridge set.
 * 11 a list ([target] the ItemAdapter) shows its loading row at the end.
 * The other kinds belong to callers not yet in the build.
 */
class BannerFadeRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            8 -> (target as WebViewActivity).finish()
            // 11: a list adapter starts loading its next page; the loading row is appended.
            11 -> (target as ItemAdapter).addItem(ListItem(null, AdapterItemExtra.LOADING_ITEM, null))
            // 4: a browse bucket arrived; its loading state ends once the list has drawn.
            4 -> (target as com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel).loadingLiveData.value = false
            else -> throw IllegalArgumentException("BannerFadeRunnable kind $kind is not written yet")
        }
    }
}
