// A suspend-lambda base for Kotlin-written state machines (app/actions): they override create(value, completion) and
// invokeSuspend(result) with the JVM shapes of kotlin.coroutines.jvm.internal.SuspendLambda's members, which Kotlin
// itself cannot override on a subclass of that class (its invokeSuspend takes a Result, whose erasure clashes).
// So this base is a plain Continuation: the machinery that resumes it calls resumeWith, which runs invokeSuspend
// and hands the outcome on to the completion, as the real base does. A failed result reaches invokeSuspend as a
// boxed kotlin.Result, which jd.d0_2.R throws.
package sn

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ActionsSuspendLambda(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    /** A fresh instance for a new start, bound to [value]; lambdas that are started override it. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(if (result.isSuccess) result.getOrNull() else result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        completion!!.resumeWith(outcome)
    }
}
