package holder

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * What runs on [executor] once the crash reporter may send its cached reports (kind 16). The crash
 * reporter's server can't be had, so the continuation ends there: no report is sent.
 */
class TaskContinuation(val owner: Any?, val kind: Int, val executor: Executor) : SuccessContinuation<Any?, Any?> {
    override fun then(value: Any?): Task<Any?> = Tasks.forResult(null)
}
