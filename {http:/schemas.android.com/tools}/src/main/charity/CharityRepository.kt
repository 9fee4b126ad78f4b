package charity

import android.app.DownloadManager
import android.content.Context

/**
 * Downloads the documents of charity orders and item attachments: callers build the request for
 * the application [context] and enqueue it on the system [downloadManager].
 */
class CharityRepository(val context: Context) {

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
