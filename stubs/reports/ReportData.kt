// Stand-in for the Facebook SDK's ANR report (com.facebook.android:facebook-core), which the build cannot have:
// a report is the hang's message and main-thread stack, kept as a JSON file named after its time.
package reports

import instrument.ReportUtils
import java.io.File
import org.json.JSONObject

class ReportData {
    val filename: String?
    val timestamp: Long?
    private val cause: String?
    private val stack: String?

    /** A new report of a hang: [cause] is the system's short message, [stack] the main thread's frames. */
    constructor(cause: String?, stack: String) {
        timestamp = System.currentTimeMillis() / 1000
        filename = "$PREFIX$timestamp.json"
        this.cause = cause
        this.stack = stack
    }

    /** A report read back from its [file]; an unreadable file gives a report that is not valid. */
    constructor(file: File) {
        filename = file.name
        val json = runCatching { JSONObject(file.readText()) }.getOrNull()
        timestamp = json?.optLong("timestamp")?.takeIf { json.has("timestamp") }
        cause = json?.optString("reason")
        stack = json?.optString("callstack")?.takeIf { json.has("callstack") }
    }

    fun isValid(): Boolean = stack != null && timestamp != null

    /** Writes the report into the reports folder. */
    fun save() {
        val dir = ReportUtils.getReportsDirectory() ?: return
        if (isValid()) File(dir, filename!!).writeText(toString())
    }

    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("reason", cause).put("callstack", stack).toString()

    companion object {
        const val PREFIX = "anr_log_"
    }
}
