// Stand-in for a minified runnable (androidx.emoji2.text.n_2, merged by R8): kind 12 runs a task and completes its
// completion source with the outcome.
package androidx.emoji2.text

import java.util.concurrent.Executor

class n_2(private val kind: Int, private val task: Runnable, private val executor: Executor, private val completion: gi.h_2) : Runnable {
    override fun run() {
        when (kind) {
            12 -> try {
                task.run()
                completion.complete(null)
            } catch (e: Exception) {
                completion.completeExceptionally(e)
            }
            else -> throw UnsupportedOperationException("n_2 kind $kind")
        }
    }
}
