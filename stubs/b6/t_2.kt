// Stand-in for WorkManager's minified foreground runnable: b = its future, e = the worker whose foreground info it asks for (a()).
package b6

import c6.j_2
import com.google.common.util.concurrent.ListenableFuture

class t_2(@JvmField val e: Worker) {

    fun interface Worker {
        fun a(): ListenableFuture<*>
    }

    @JvmField
    val b: j_2 = j_2()
}
