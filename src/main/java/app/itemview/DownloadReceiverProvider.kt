package app.itemview

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Makes the item screen's download receiver (mode 0). When the attachment download the view model
 * started finishes (its id is kept in lastViewedMillis), the file is opened in a viewer; other
 * downloads and failed ones are ignored.
 */
class DownloadReceiverProvider(
    private val activity: ItemViewActivity,
    private val mode: Int,
) : () -> BroadcastReceiver {

    override fun invoke(): BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (downloadId == -1L || downloadId != activity.itemViewModel().lastViewedMillis) return
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = manager.getUriForDownloadedFile(downloadId) ?: return
                val view = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(downloadId))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    activity.startActivity(view)
                } catch (e: ActivityNotFoundException) {
                    // No app can show the file; it stays in the downloads folder.
                }
            }
        }
}
