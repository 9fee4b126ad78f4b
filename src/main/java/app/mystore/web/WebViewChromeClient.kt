package app.mystore.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client of the store page: a file input opens the system picker through the fragment's
 * launcher, and the picked files go back to the page through the waiting callback.
 */
class WebViewChromeClient(private val fragment: MyStoreWebFragment) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still open gets nothing; only the newest input waits for files.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback
        val type = fileChooserParams?.acceptTypes?.firstOrNull { it.isNotBlank() } ?: "*/*"
        fragment.fileChooserLauncher.launch(type)
        return true
    }
}
