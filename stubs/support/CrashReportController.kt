// Stand-in for Crashlytics' report controller: reports waiting to be sent, the sender, and the signal that they were handled.
package support

import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred

class CrashReportController(val reporter: ReportSender = ReportSender()) {
    val reportsHandled: CompletableDeferred<Any?> = CompletableDeferred()

    /** True once the cached reports were made ready to send. */
    var prepared: Boolean = false
        private set

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashReportController) {
            controller.prepared = true
        }
    }

    /** Sends the queued reports, each on the given executor. */
    class ReportSender {
        val pending: ArrayList<Runnable> = ArrayList()

        fun sendReports(filter: Any?, executor: Executor) {
            val queued = ArrayList(pending)
            pending.clear()
            for (report in queued) executor.execute(report)
        }
    }
}
