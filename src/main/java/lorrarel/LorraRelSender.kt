/*
 * Gathers ANR report files from the reports directory, keeps the valid ones sorted with
 * Comparators(7) and uploads the first of them as the anr_reports batch, leaving deletion to
 * ReportUploadCallback in mode 0.
 */
package lorrarel

import instrument.ReportUtils
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import sdk.FileFilters
import sdk.SdkUtils
import reports.ReportData
import sorting.Comparators

object LorraRelSender {

    val sending = AtomicBoolean(false)

    fun sendAnrReports() {
        if (SdkUtils.isReportingDisabled()) return
        // A missing directory or listing gives an empty list, so an empty array is still sent.
        val reports = ReportUtils.getReportsDirectory()?.listFiles(FileFilters(3))?.map { ReportData(it) }
            ?.filter { it.isValid() }
            ?.sortedWith(Comparators(7))
            ?: emptyList()

        val reportsToSend = JSONArray()
        // At most five reports are sent per call, and the callback receives only those reports.
        for (it in 0 until reports.size.coerceAtMost(5)) {
            reportsToSend.put(reports[it])
        }
        ReportUtils.sendReports("anr_reports", reportsToSend, ReportUploadCallback(0, reports.take(5)))
    }
}
