/*
 * Handles the download-finished broadcast. When the broadcast's id matches the timestamp held by
 * the view model, it hides the activity's loading dialog, looks up the stored file for this order
 * and document type, and opens it with the given name and MIME type.
 */
package app.orderview2

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import charity.CharityDocumentType as DownloadType
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import java.io.File

class DownloadCompleteReceiver(
    private val activity: CharityOrderActivity,
    private val type: DownloadType,
    private val fileName: String,
    private val mimeType: String,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -1 is the fallback when the extra is missing, and it passes the check below only if
        // selectedTimestamp is also -1.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

        if (activity.viewModel.selectedTimestamp != downloadId) return

        activity.loadingDialog.hide()

        val viewModel = activity.viewModel
        // Any exception from the storage lookup becomes null, so a failed lookup opens nothing
        // after the dialog is already hidden.
        val attachment: File? = try {
            viewModel.fileStorage.getFile(type, viewModel.orderId())
        } catch (e: Exception) {
            null
        }
        attachment?.let {
            activity.openFile(it, fileName, type, mimeType)
        }
    }
}
