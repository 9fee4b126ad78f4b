// Plain stand-in for the crash reporter's uploader: its server can't be had, so an upload sends nothing.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import reports.ReportPayload

class ReportUploader {
    companion object {
        @JvmStatic
        fun upload(uploader: ReportUploader, payload: ReportPayload?): Task<Any?> = Tasks.forResult(null)
    }
}
