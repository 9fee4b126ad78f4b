/*
 * Completes once, through setResult or setException, and hands the outcome to registered
 * listeners. Its state changes under the object's lock, while listeners run outside it on their
 * executors. A listener added after completion runs only when the matching outcome exists, so a
 * success listener added to a failed task is never called.
 */
package app.payment

import android.net.Uri
import java.util.concurrent.Executor

/**
 * Result of a link request: listeners added before or after completion are called once, on the
 * executor they were added with.
 */
class LinkTask {
    private var done = false
    private var link: Uri? = null
    private var error: Exception? = null
    private val successListeners = ArrayList<Pair<Executor, (Any?) -> Unit>>()
    private val failureListeners = ArrayList<Pair<Executor, (Exception) -> Unit>>()

    fun addSuccessListener(executor: Executor, listener: (Any?) -> Unit): LinkTask {
        val result = synchronized(this) {
            // Before completion the listener is queued and the early return skips the immediate
            // call; complete() delivers it later.
            if (!done) { successListeners.add(executor to listener); return this }
            link
        }
        if (result != null) executor.execute { listener(result) }
        return this
    }

    fun addFailureListener(executor: Executor, listener: (Exception) -> Unit): LinkTask {
        val failure = synchronized(this) {
            if (!done) { failureListeners.add(executor to listener); return this }
            error
        }
        if (failure != null) executor.execute { listener(failure) }
        return this
    }

    fun setResult(result: Uri) = complete(result, null)

    fun setException(e: Exception) = complete(null, e)

    /**
     * A second completion fails the check with IllegalStateException. The listener lists are
     * copied and cleared under the lock, then run from the copies outside it.
     */
    private fun complete(result: Uri?, e: Exception?) {
        val (ok, failed) = synchronized(this) {
            check(!done) { "Link task already completed" }
            done = true
            link = result
            error = e
            val lists = successListeners.toList() to failureListeners.toList()
            successListeners.clear()
            failureListeners.clear()
            lists
        }
        if (result != null) ok.forEach { (executor, listener) -> executor.execute { listener(result) } }
        if (e != null) failed.forEach { (executor, listener) -> executor.execute { listener(e) } }
    }
}
