package coroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Jobs that scope a screen's coroutines. */
object Jobs {

    /** A new parent job; cancelling it cancels every coroutine started under it. */
    @JvmStatic
    fun newJob(): CompletableJob = Job()
}
