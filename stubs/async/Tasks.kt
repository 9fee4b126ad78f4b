// Play services tasks under their minified names (package async): a task, a task's completion source and
// Tasks.forResult.
package async

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

typealias PendingTask<T> = Task<Any?>

typealias ResultSource = TaskCompletionSource<Any?>

object TaskResults {
    @JvmStatic
    fun forResult(value: Any?): Task<Any?> = Tasks.forResult(value)
}
