// kotlinx.coroutines.tasks' await for a Play services task under its minified name (package tasks), as the
// app's Java coroutines call it: the task's result, waiting off the main thread for one not yet finished.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object TaskUtils {
    @JvmStatic
    fun await(task: Task<*>): Any? = if (task.isComplete) task.result else Tasks.await(task)
}
