package app.mystore.web

import android.Manifest
import android.os.Build
import android.webkit.DownloadListener

/**
 * Downloads a file the store page offers. Before Android 10 saving to the public downloads folder
 * needs the storage permissions, so the request waits in the fragment until they are granted.
 */
class WebViewDownloadListener(private val fragment: MyStoreWebFragment) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fragment.startDownload(url, contentDisposition, userAgent)
            return
        }
        fragment.pendingUrl = url.orEmpty()
        fragment.pendingContentDisposition = contentDisposition.orEmpty()
        fragment.pendingUserAgent = userAgent.orEmpty()
        fragment.permissionLauncher.launch(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }
}
