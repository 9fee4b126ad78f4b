package webclient

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.webview.WebViewActivity

/**
 * The web clients of the app's web views, by [kind]:
 * 1 the server message page ([target] a ServerMessageActivity): its links open outside the app;
 * 2 the in-app browser ([target] a WebViewActivity): web pages load in place while the progress
 *   bar shows, other links (mail, phone, store, app links) open outside the app;
 * 3 the default of the app's WebView ([target] the com.app.tgtg.customview.WebView): pages load in
 *   place and its progress view hides once a page has finished.
 */
class WebClient(private val target: Any, private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return when (kind) {
            1 -> openOutside((target as ServerMessageActivity), url)
            2 -> if (isWebPage(url)) false else openOutside(target as WebViewActivity, url)
            else -> false
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (kind == 2) {
            (target as WebViewActivity).binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        when (kind) {
            2 -> (target as WebViewActivity).binding.progressBar.visibility = View.GONE
            3 -> (target as com.app.tgtg.customview.WebView).progressView?.visibility = View.GONE
        }
    }

    private fun isWebPage(url: Uri): Boolean = url.scheme == "http" || url.scheme == "https"

    /** True when an app took the link; false leaves it to the web view. */
    private fun openOutside(activity: Activity, url: Uri): Boolean =
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, url))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
}
