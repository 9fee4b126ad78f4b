// Plain stand-in for the crash reporter's controller (a crash reporting SDK, which is not rebuilt): the
// folder of its reports, the gate on sending them, the executor it works on and its unsent-reports task.
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import files.CrashFileManager
import files.CrashFileStore
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor

class CrashReportController(root: File, background: Executor) {
    @JvmField
    val reportFiles = ReportFiles(root)

    @JvmField
    val reportManager = ReportManager(CrashFileManager(CrashFileStore(root)))

    @JvmField
    val unsentReports = TaskCompletionSource<Any?>()

    @JvmField
    val dataCollection = DataCollection()

    @JvmField
    val executors = Executors(background)

    class ReportFiles(@JvmField val root: Any?)

    class ReportManager(@JvmField val store: Any?)

    /** Set once the user allows sending. */
    class DataCollection {
        @JvmField
        val sendSignal = TaskCompletionSource<Any?>()
    }

    class Executors(@JvmField val background: Any?)

    companion object {
        /** The files of the root folder that hold reports. */
        @JvmField
        val reportFilter = FilenameFilter { _, name -> name.startsWith(".ae") }

        /** Closes a session; sessions are not written here, so there is nothing to close. */
        @JvmStatic
        fun finishSession(controller: CrashReportController, sessionId: String?, crashed: Boolean) {
        }
    }
}
