package charity

import android.app.DownloadManager
import android.content.Context
import java.io.File

/**
 * Downloads the documents of charity orders and item attachments: callers build the request for
 * the application [context] and enqueue it on the system [downloadManager].
 */
class CharityRepository(val context: Context) {

    val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * The downloaded document of [type] for [id] in the app's files folder of that type, named the
     * way the download task names it ("Charity_" and the id). The file may not exist yet.
     */
    fun getFile(type: CharityDocumentType, id: String?): File =
        File(context.getExternalFilesDir(type.directoryType), "Charity_$id")
}
