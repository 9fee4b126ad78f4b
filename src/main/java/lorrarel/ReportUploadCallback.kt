/*
 * Deletes the files of uploaded reports once the response has no error and a JSON body whose
 * success field is true; both mode branches do the same.
 */
package lorrarel

import network.ApiResponse
import network.ResponseCallback
import instrument.ReportUtils
import org.json.JSONException
import reports.ReportData

class ReportUploadCallback(val mode: Int, val validReports: List<ReportData>) : ResponseCallback {
    override fun onCompleted(response: ApiResponse) {
        when (mode) {
            0 -> {
                try {
                    // A false or absent body keeps the files; a JSONException, such as getBoolean
                    // on a missing or non-boolean success key, is swallowed and the files are kept
                    // as well.
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        // Deletion covers validReports as given, so the sender must pass exactly
                        // the reports it uploaded.
                        for (report in validReports) {
                            ReportUtils.deleteFile(report.filename)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (report in validReports) {
                            ReportUtils.deleteFile(report.filename)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
