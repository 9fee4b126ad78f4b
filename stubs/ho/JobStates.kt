// Stand-ins for kotlinx.coroutines' minified job internals as DataStore's undelivered-message handler drives them:
// n_2 a CompletableDeferred, o_2 its implementation (handing on to the real one), t1_2 a job that S (makeCompleting)
// completes with a state, and q_2 the state of a job failed by its cause (CompletedExceptionally).
package ho

import kotlinx.coroutines.CompletableDeferred

interface n_2

abstract class t1_2 {
    abstract fun S(state: Any?): Any?
}

class q_2(@JvmField val a: Throwable, @JvmField val handled: Boolean)

class o_2 : t1_2(), n_2 {
    @JvmField
    val deferred = CompletableDeferred<Any?>()

    /** Completes with [state], or fails with its cause when it is a [q_2]. */
    override fun S(state: Any?): Any? = if (state is q_2) deferred.completeExceptionally(state.a) else deferred.complete(state)
}
