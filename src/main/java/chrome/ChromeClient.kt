package chrome

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.app.tgtg.activities.webview.WebViewActivity

/**
 * Chrome client of the in-app browser (kind 1, [target] the WebViewActivity): a page's file input
 * opens the system file picker; the picked files come back through the activity's
 * onActivityResult, which hands them to the waiting callback.
 */
class ChromeClient(private val kind: Int, private val target: Any) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        if (kind != 1) return false
        val activity = target as WebViewActivity
        // A chooser still open gets nothing; only the newest input waits for files.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback
        activity.cameraImageUri = null
        return try {
            activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST)
            true
        } catch (e: ActivityNotFoundException) {
            activity.filePathCallback = null
            false
        }
    }

    companion object {
        const val FILE_CHOOSER_REQUEST = 1
    }
}
