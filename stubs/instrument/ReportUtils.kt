// Stand-in for the Facebook SDK's report helpers (com.facebook.android:facebook-core), which the build cannot have:
// reports are JSON files in the app's cache folder; sending them answers that no server is reachable, so they stay.
package instrument

import com.facebook.FacebookException
import com.facebook.FacebookSdk
import java.io.File
import network.ApiResponse
import network.ResponseCallback
import org.json.JSONArray

object ReportUtils {
    /** The folder the reports are kept in, made on first use; null when it can't be made. */
    @JvmStatic
    fun getReportsDirectory(): File? =
        File(FacebookSdk.getApplicationContext().cacheDir, "instrument").apply { mkdirs() }.takeIf { it.isDirectory }

    /** Whether [element] is a frame of the SDK's own code. */
    @JvmStatic
    fun isSdkFrame(element: StackTraceElement): Boolean = element.className.startsWith("com.facebook.")

    /** Deletes the report file [name]; false when there is none. */
    @JvmStatic
    fun deleteFile(name: String?): Boolean {
        val dir = getReportsDirectory() ?: return false
        return name != null && File(dir, name).delete()
    }

    /** Sends [reports] under [kind]: the SDK's server can't be had, so [callback] is told it failed. */
    @JvmStatic
    fun sendReports(kind: String, reports: JSONArray, callback: ResponseCallback) {
        callback.onCompleted(ApiResponse(FacebookException("no server to send ${reports.length()} $kind to"), null))
    }
}
