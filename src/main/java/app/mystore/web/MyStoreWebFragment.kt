/*
 * Shows a store page in a web view and lets the page pick files for upload and start downloads.
 * onCreateView loads the user's store URL with an app version parameter, attaches download and
 * chrome clients that get this fragment, and keeps the web view's mode in step with the main
 * activity. A storage permission result starts a download from the pending fields. onResume
 * reloads a page older than ten minutes, and onStart hands the web view the current activity.
 */
package app.mystore.web

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.extensions.isNullOrEmptyString
import app.extensions.mode
import app.extensions.setTopPadding
import app.ui2.Destination
import app.ui.binding.WebViewContainerBinding as WebViewBinding
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.mystore.viewmodel.MyStoreViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import valravik.currentUser
import androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents as d_2
import f.c_2

class MyStoreWebFragment : BaseFragment() {
    private val viewModel: MyStoreViewModel by viewModels()
    @get:JvmName("getViewBinding") var binding: WebViewBinding? = null
    /**
     * Answered with the picked URIs when the chooser returns, then cleared so no later result
     * reaches a callback that was already answered.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val fileChooserLauncher =
        registerForActivityResult(d_2()) { uris ->
            filePathCallback?.onReceiveValue(uris.toTypedArray())
            filePathCallback = null
        }
    /**
     * The download starts when either storage permission is granted in the result; if neither is
     * granted the request is dropped.
     */
    val permissionLauncher =
        registerForActivityResult(
            c_2(0)
        ) { permissions ->
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true
                || permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
            ) {
                startDownload(pendingUrl, pendingContentDisposition, pendingUserAgent)
            }
        }

    /**
     * Download arguments held while the permission request is open; they start as empty strings.
     */
    var pendingUrl: String = ""
    var pendingContentDisposition: String = ""
    var pendingUserAgent: String = ""

    override fun getTrackingScreen(): Destination = Destination.MY_STORE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.webview_container_template, container, false, null)
        val webContainer = binding!!
        webContainer.errorContainer.errorView.visibility = View.GONE
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // When the user has no store URL, no page is loaded and no download or chrome client is
        // attached.
        val baseUrl = viewModel.userRepository.currentUser.myStoreUrl
        val postfix = "&appversion=24.1.0"

        baseUrl?.apply {
            // The postfix starts with &, so it adds a parameter only when the stored URL already
            // has a query string.
            val finalUrl = "$this$postfix"
            webContainer.loadingView.visibility = View.GONE
            // The loading view is hidden first and then handed to the web view as its progress
            // view.
            webContainer.webView.progressView = webContainer.loadingView
            webContainer.webView.loadUrl(finalUrl)
            // Start time of this load, read by onResume to decide on a reload.
            lastLoadTime = System.currentTimeMillis()
            webContainer.webView.setDownloadListener(WebViewDownloadListener(this@MyStoreWebFragment))
            webContainer.webView.setWebChromeClient(WebViewChromeClient(this@MyStoreWebFragment))
        }

        (activity as? MainActivity)?.let { activity ->
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // The platform status bar height is looked up by name; when the resource is not found,
            // 0 is used and no top padding is added.
            val statusHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            activity.apply {
                // The first mode is read once here; later changes come from webViewModeUpdates
                // below.
                val style = getWebViewMode(false)
                webContainer.webView.mode(style)
                webContainer.webView.setTopPadding(statusHeight)
                // Collected in the view lifecycle's scope so collection stops when the view is
                // destroyed.
                this@MyStoreWebFragment.viewLifecycleOwner.lifecycleScope.launch {
                    webViewModeUpdates.collect { mode ->
                        webContainer.webView.mode(mode)
                    }
                }
            }
        }
        return webContainer.root
    }

    override fun onResume() {
        super.onResume()
        // A page loaded 11 minutes ago gives 660000 ms, over the 600000 ms limit, so it reloads
        // and the timer restarts; at 5 minutes it is kept. With no URL loaded, lastLoadTime stays
        // 0, so the first resume calls reload.
        if (System.currentTimeMillis() - lastLoadTime > TimeUnit.MINUTES.toMillis(10L)) {
            binding!!.webView.reload()
            lastLoadTime = System.currentTimeMillis()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so the web view holds the activity that currently hosts the fragment.
        binding!!.webView.activity = this@MyStoreWebFragment.activity
    }

    private var lastLoadTime = 0L

    fun startDownload(
        url: String?,
        contentDisposition: String?,
        userAgent: String?
        ) {
        // The toast is shown and a request queued only when url passes the isNullOrEmptyString
        // check.
        if (!url.isNullOrEmptyString()) {
            Toast.makeText(activity, R.string.mystore_download_toast, Toast.LENGTH_SHORT).show()
            val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val sanitizedUrl = url.replace("blob:", "")
            val request = DownloadManager.Request(Uri.parse(sanitizedUrl)).apply {
                addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                val fileName = URLUtil.guessFileName(url, contentDisposition, userAgent)
                // The guessed file name's extension picks the MIME type, so a name ending in .pdf
                // gives application/pdf; an unknown extension gives null.
                val sourceUrl: String? = MimeTypeMap.getFileExtensionFromUrl(fileName)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(sourceUrl)
                setMimeType(mimeType)
                allowScanningByMediaScanner()
                // The system notification stays visible while downloading and after completion.
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file goes to the public Downloads folder under the same guessed name.
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, userAgent)
                )
            }
            downloadManager.enqueue(request)
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
