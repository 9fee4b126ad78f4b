/*
 * Gives page JavaScript a submit hook: when the view model's DESTINATION is storesignup it sets a
 * result code, and in every case it posts a banner fade.
 */
package app.webview.bridge

import android.webkit.JavascriptInterface
import app.ui.banners.BannerFadeRunnable
import com.app.tgtg.activities.webview.WebViewActivity

class WebViewJsBridge(val activity: WebViewActivity) {

    @JavascriptInterface
    fun submitBtnClicked() {
        if (activity.viewModel.state.get("DESTINATION") as String? == "storesignup") {
            activity.setResult(1267)
        }
        // Calls from JavaScript arrive off the UI thread, so the fade is posted to it.
        activity.runOnUiThread(BannerFadeRunnable(8, activity))
    }
}
