// Play services tasks types under their minified names (package tasks): a task, a finished task, a task's
// completion source, a success continuation that yields a task, and Tasks.forResult.
package tasks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

typealias TaskResult = Task<Any?>

typealias CompletedTask = Task<Any?>

typealias TaskCompletion<T> = TaskCompletionSource<T>

interface TaskContinuation : SuccessContinuation<Any?, Any?> {
    override fun then(o: Any?): TaskResult
}

object TaskHelpers {
    @JvmStatic
    fun forResult(value: Any?): CompletedTask = Tasks.forResult(value)
}
