// Stand-in for WorkManager's minified settable future: b = its value (a_2 once cancelled), i(value) = set, k(future) = setFuture.
package c6

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture

class j_2 : AbstractFuture<Any?>() {

    @Volatile
    @JvmField
    var b: Any? = null

    fun i(value: Any?): Boolean = set(value).also { if (it) b = value }

    fun k(future: ListenableFuture<*>): Boolean = setFuture(future)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        super.cancel(mayInterruptIfRunning).also { if (it) b = a_2(mayInterruptIfRunning) }
}
