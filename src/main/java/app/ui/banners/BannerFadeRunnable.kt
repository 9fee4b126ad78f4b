package app.ui.banners

import android.view.View
import app.ui.binding.FragmentEmailPromptBinding
import app.ui.binding.MainViewBinding
import com.app.tgtg.activities.webview.WebViewActivity
import itemlist.AdapterItemExtra
import itemlist.ItemAdapter
import itemlist.ListItem

/**
 * Work posted after a banner, prompt or page step, by [kind] (one class for several callers):
 * 0 a flash-sales order banner was shown ([target] the main screen's MainViewBinding): the order
 *   popup under the banner fades out over 300 ms and is hidden, since flash-sales orders get none.
 * 1 the post-purchase e-mail prompt's field has grown in ([target] its binding): the field becomes
 *   focusable, so the focus and keyboard step that follows can reach it.
 * 4 a browse bucket was fetched ([target] the BrowseBucketViewModel): its loading state ends.
 * 8 the in-app web page's form was submitted ([target] the WebViewActivity): the page closes,
 *   with the result its JavaScript bridge set.
 * 11 a list ([target] the ItemAdapter) shows its loading row at the end.
 * The other kinds belong to callers not yet in the build.
 */
class BannerFadeRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val popup = (target as MainViewBinding).popupBox.popupLayout
                popup.animate().alpha(0f).setDuration(300).withEndAction { popup.visibility = View.GONE }.start()
            }
            1 -> (target as FragmentEmailPromptBinding).emailInput.isFocusable = true
            8 -> (target as WebViewActivity).finish()
            // 11: a list adapter starts loading its next page; the loading row is appended.
            11 -> (target as ItemAdapter).addItem(ListItem(null, AdapterItemExtra.LOADING_ITEM, null))
            // 4: a browse bucket arrived; its loading state ends once the list has drawn.
            4 -> (target as com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel).loadingLiveData.value = false
            else -> throw IllegalArgumentException("BannerFadeRunnable kind $kind is not written yet")
        }
    }
}
