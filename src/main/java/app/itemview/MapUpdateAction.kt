/*
 * Queues a DownloadManager download of the URL into the app's external Downloads directory under
 * the view model's attachment file name. Notification visibility is set to 0, and the id returned
 * by enqueue is stored in lastViewedMillis.
 */
package app.itemview

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import com.app.tgtg.activities.itemview.ItemViewViewModel

fun startAttachmentDownload(model: ItemViewViewModel, url: String) {
    val downloader = model.attachmentDownloader
    val fileName = model.getAttachmentFileName()
    val directory = Environment.DIRECTORY_DOWNLOADS
    val request = DownloadManager.Request(Uri.parse(url))
    request.setDestinationInExternalFilesDir(downloader.context, directory, fileName)
    request.setNotificationVisibility(0)
    model.lastViewedMillis = downloader.downloadManager.enqueue(request)
}
