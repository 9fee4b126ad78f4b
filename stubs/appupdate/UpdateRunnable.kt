// Stand-in for the Play in-app update request runnable (minified as appupdate.UpdateRunnable).
package appupdate

import tasks.TaskSource

/**
 * A request to the update service. Kind 1 is the request itself (payload: the package name);
 * kind 2 runs the wrapped request (payload: a Runnable) on the connection.
 */
class UpdateRunnable(
    val owner: Any,
    val task: TaskSource,
    val source: TaskSource,
    val payload: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 2) {
            (payload as Runnable).run()
        } else {
            // No store service answers here: the request completes without an update.
            source.setResult(null)
        }
    }
}
