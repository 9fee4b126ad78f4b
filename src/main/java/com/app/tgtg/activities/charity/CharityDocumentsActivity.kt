package com.app.tgtg.activities.charity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.viewModels
import app.badges.ComponentInjectingActivity
import com.app.tgtg.R
import ui.bridge.ActionLambda

/**
 * Shows a charity pickup document ("URL", for the order "ORDER_ID") that the device could not open
 * with an app of its own: the order screen sends it here.
 */
class CharityDocumentsActivity : ComponentInjectingActivity(1) {

    val viewModel: CharityDocumentsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charity_documents)
        findViewById<View>(R.id.backButton).setOnClickListener { ActionLambda(21, this).invoke(it) }
        onBackPressedDispatcher.addCallback(this, androidx.activity.z_2(5, this))

        val progress = findViewById<ProgressBar>(R.id.documentProgress)
        val webView = findViewById<WebView>(R.id.documentWebView)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        }
        val url = viewModel.url
        if (url.isNullOrEmpty()) {
            // Nothing to show: the screen closes as back would.
            onBackPressedDispatcher.onBackPressed()
        } else {
            webView.loadUrl(url)
        }
    }
}
