/*
 * Subclass of the platform WebView that applies the same settings and page client in both
 * constructors and offers a static helper for a support-call popup. The popup needs the caller to
 * assign activity first: while activity is null or finishing, the popup is built but never shown.
 */
package com.app.tgtg.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import com.app.tgtg.R
import app.checkout.overview.ConfirmPopup
import commonui.WebViewLoadingCallback
import webclient.WebClient as PageClient

class WebView : android.webkit.WebView {
    /**
     * A null context fails here with a NullPointerException from the !! operator.
     */
    constructor(context: Context?) : super(context!!) {
        configureWebView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        configureWebView()
    }

    var activity: Activity? = null
    var progressView: TGTGLoadingView? = null

    fun configureWebView() {

        settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Pages are always fetched from the network, never from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webViewClient = PageClient(this, 3)
    }

    fun setLoadingCallback(webViewLoadingCallback: WebViewLoadingCallback) {
    }

    companion object {
        @JvmStatic
        fun showSupportPopup(webView: WebView, supportPhoneNumber: String) {
            ConfirmPopup(webView.activity).apply {
                setTitleRes(R.string.mystore_support_popup_header)
                // The content string is a format pattern whose placeholder receives the phone
                // number.
                description = String.format(
                    webView.resources.getString(R.string.mystore_support_popup_content),
                    supportPhoneNumber
                )
                imageResId = R.drawable.ic_call_24px
                val activity = webView.activity
                activity?.let {
                    if (activity.isFinishing.not()) {
                        show()
                    }
                }
            }
        }
    }
}
