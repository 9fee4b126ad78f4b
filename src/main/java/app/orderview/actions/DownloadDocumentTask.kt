/*
 * Queues a charity document download with the system DownloadManager into the app's external files
 * directory for the document type. The download id it returns is kept in the view model's
 * selectedTimestamp.
 */
package app.orderview.actions

import android.app.DownloadManager
import android.net.Uri
import charity.CharityDocumentType
import com.app.tgtg.activities.orderview.OrderViewModel

suspend fun downloadDocumentTask(
    viewModel: OrderViewModel,
    type: CharityDocumentType,
    url: String,
    organisationId: String
) {
    val downloader = viewModel.charityRepository
    // Every document for one organisation gets the same file name, whatever its type or URL.
    val fileName = "Charity_$organisationId"
    val request = DownloadManager.Request(Uri.parse(url))
    request.setDestinationInExternalFilesDir(downloader.context, type.directoryType, fileName)
    request.setNotificationVisibility(0)
    viewModel.selectedTimestamp = downloader.downloadManager.enqueue(request)
}
