// Stand-in for the crash reporter's minified continuation of a settings fetch: told when the fetch task ends.
package tasks

interface TaskCallback {
    fun onFetchFailed(task: gi.g_2): Any?
}
