/*
 * Hosts a web page in a WebView whose look and behaviour come from intent extras and from the view
 * model's saved state. Extras turn on zoom, clear stored cookies and cache, or switch to a
 * referral colour scheme. The saved state supplies the toolbar title and the target URL, or the
 * blog URL from app settings when DESTINATION is "blog". onCreate wires the web view's clients,
 * JavaScript bridge and progress bar, then loads the URL with webview=1 appended. Back presses
 * step back through web history before closing, and chooser results reach the page through
 * filePathCallback.
 */
package com.app.tgtg.activities.webview

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.activities.base.BaseActivity
import app.webview.bridge.WebViewJsBridge
import chrome.ChromeClient
import colors.ColorResolver
import com.app.tgtg.R
import app.ui.binding.WebViewBinding
import logging.Logger2
import util.ViewUtils
import webclient.WebClient
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Zero marks the absence of a title resource ID; a TITLE of zero or no TITLE at all leaves
         * the toolbar title unset.
         */
        const val defaultFlag = 0

        /**
         * Creates an empty .jpg in the public Pictures directory, with a name prefix built from
         * the current second. createTempFile adds further characters, so two calls in the same
         * second still get distinct files. It throws IOException when the file cannot be created.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(activity: WebViewActivity): File {
            val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            return File.createTempFile(
                imageFileName,
                ".jpg",
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
            )
        }
    }

    lateinit var binding: WebViewBinding
    val viewModel by viewModels<WebViewViewModel>()
    var initialized = true
    /**
     * Holds the pending file-chooser callback. It is handed exactly one result in onActivityResult
     * and then cleared.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * This URI is used as the result when the chooser returns OK without a picked file, which is
     * the camera-capture case.
     */
    var cameraImageUri: String? = null
    var clearCookies: Boolean = false
    var allowZoom: Boolean = false
    var storeReferral: Boolean = false

    /* Handling back press */
    val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.webView.apply {
                    if (canGoBack()) {
                        goBack()
                    } else {
                        finish()
                    }
                }
            }
        }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // With RESULT_OK and no data URI, the result is the saved camera URI, or null if none was
        // stored. With RESULT_OK and a data URI, it is that single URI. Any other result code
        // gives null.
        val results =
            when {
                // No picked file came back, so the camera capture is used
                resultCode == RESULT_OK && data?.data == null -> cameraImageUri?.let { arrayOf(Uri.parse(it)) }
                // Check that the response is a good one
                resultCode == RESULT_OK && data?.data != null -> {
                    data.dataString?.let { arrayOf(Uri.parse(it)) }
                }
                // The chooser was cancelled, so nothing was chosen
                else -> null
            }

        // A null value tells the WebView that nothing was chosen. Clearing the field afterwards
        // stops a later result from reaching a callback that has already been answered.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        ViewUtils.setStatusBarColor(window, this, R.color.beige_10, true)
        onBackPressedDispatcher.addCallback(backPressCallback)
        // When an extra is absent, its flag keeps its false default.
        if (intent.hasExtra("ALLOW_ZOOM")) {
            allowZoom = intent.getBooleanExtra("ALLOW_ZOOM", false)
        }
        if (intent.hasExtra("STORE_REFERRAL")) {
            storeReferral = intent.getBooleanExtra("STORE_REFERRAL", false)
        }
        this.clearCookies = intent.getBooleanExtra("CLEAR_COOKIES", false)
        binding.toolbar.backButton.setOnClickListener {
            // This routes through the dispatcher to backPressCallback, so the toolbar button also
            // walks web history before finishing.
            onBackPressed()
        }
        binding.progressBar.visibility = View.GONE
        binding.webView.apply {
            progressView = binding.progressBar
            activity = this@WebViewActivity
            webViewClient = WebClient(this@WebViewActivity, 2)
            webChromeClient = ChromeClient(1, this@WebViewActivity)
            settings.javaScriptEnabled = true
            if (allowZoom) {
                settings.builtInZoomControls = true
                settings.setSupportZoom(true)
            }
            // The bridge is exposed to page scripts as the global Android object, which relies on
            // JavaScript being enabled just above.
            addJavascriptInterface(WebViewJsBridge(this@WebViewActivity), "Android")
        }
        // A non-empty STRING_TITLE wins. Otherwise a non-zero TITLE is used as a string resource
        // ID. If neither is set, the layout's own title text stays.
        if (viewModel.state.get<String?>("STRING_TITLE").isNullOrEmpty().not()) {
            binding.toolbar.titleText.text = viewModel.state.get<String>("STRING_TITLE")
        } else if (viewModel.state.get<Int?>("TITLE") ?: defaultFlag != defaultFlag) {
            binding.toolbar.titleText.setText(viewModel.state.get<Int?>("TITLE") ?: defaultFlag)
        }

        // The clearing runs before loadUrl, so the first request goes out without earlier cookies
        // or cache. removeAllCookies(null) runs without a completion callback, and flush then
        // persists the cookie store.
        if (clearCookies) {
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }

        if (storeReferral) {
            binding.toolbar.toolbarBackground
                .background =
                ColorDrawable(
                    ColorResolver.getColor(this, R.color.primary_30)
                )
            binding.toolbar.backButton.setImageResource(R.drawable.system_icon_back_white)
            // This overrides the beige status bar colour set earlier in onCreate.
            ViewUtils.setStatusBarColor(window, this, R.color.primary_30, true)
        }
        var localUrl: String? =
            if (viewModel.state.get<String>("DESTINATION").equals("blog")) {
                viewModel.userRepository.getAppSettings().blogUrl
            } else {
                viewModel.state.get<String>("URL")
            }
        // Example: "page?a=b" becomes "page?a=b&webview=1". A null URL skips this step and loads
        // nothing.
        if (localUrl?.contains("webview=1")?.not() == true) {
            localUrl =
                Uri
                    .parse(localUrl)
                    .buildUpon()
                    .appendQueryParameter("webview", "1")
                    .build()
                    .toString()
        }
        localUrl?.run {
            Logger2.d("setupView   URL = $this")
            binding.webView.loadUrl(this)
        }
        setupContentInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressCallback.remove()
    }
}
