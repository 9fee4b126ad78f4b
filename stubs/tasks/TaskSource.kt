// Stand-in for the task-completion source of the Play tasks library (minified as tasks.TaskSource).
package tasks

/** A task that is completed once, with a result or an exception. */
class TaskSource {
    var result: Any? = null
        private set
    var exception: Exception? = null
        private set
    var isComplete = false
        private set

    fun setResult(value: Any?) {
        if (isComplete) return
        result = value
        isComplete = true
    }

    fun setException(e: Exception) {
        if (isComplete) return
        exception = e
        isComplete = true
    }
}
