/*
 * Implements a family of one-argument function values in one class: the integer kind picks a body
 * in invoke, and most bodies forward the argument, converted or cast, to the wrapped callback.
 * Kinds 4 and 5 share the lock x0.o_2.b. Kind 4 takes the next number from a shared counter, and
 * kind 5 updates the shared x0.o_2.c after the callback returns. Any kind without its own branch
 * treats the argument as a Throwable to copy.
 */
package app.animation2

import android.view.View
import com.app.tgtg.R
import java.util.regex.Pattern
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics

// Bodies of several one-argument lambdas merged into one class; [kind] selects the body.
class DispatchingFunction1(
    val kind: Int,
    val callback: Function1<*, *>,
) : Function1<Any?, Any?> {

    /**
     * Both branches read the view's binding_reference tag and pass it to the callback; a missing
     * tag makes the cast throw.
     */
    fun dispatchBinding(value: View) {
        when (kind) {
            7 -> (callback as (m5.a_2) -> Unit).invoke(
                value.getTag(R.id.binding_reference) as m5.a_2
            )
            else -> (callback as (m5.a_2) -> Unit).invoke(
                value.getTag(R.id.binding_reference) as m5.a_2
            )
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> l2.j_2(transformLong((p1 as l2.j_2).a))
        1 -> l2.j_2(transformLong((p1 as l2.j_2).a))
        2 -> {
            // Dividing by 1 leaves the number unchanged, so an Int 5 reaches the callback as the
            // Long 5.
            val value = (p1 as Number).toLong() / 1L
            (callback as Function1<Any, Any?>).invoke(value)
        }
        3 -> {
            a4.h_2.w(p1)
            // This body never gets its receiver, so it always fails here.
            Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
            throw NullPointerException()
        }
        4 -> {
            val key = p1 as x0.n_2
            // The post-increment under the shared lock gives each caller the counter value before
            // the bump, so two calls never get the same number.
            val generation = synchronized(x0.o_2.b) { x0.o_2.d++ }
            x0.g_2(generation, key, callback)
        }
        5 -> invokeAndCache(p1)
        7 -> dispatchBinding(p1 as View)
        8 -> dispatchBinding(p1 as View)
        9 -> {
            (callback as Function1<Any, Any>).invoke(p1 as yb.a_2)
            Unit
        }
        10 -> emitInt((p1 as Number).toInt())
        11 -> emitInt((p1 as Number).toInt())
        12 -> emitInt((p1 as Number).toInt())
        13 -> {
            (callback as Function1<Any, Any>).invoke(p1 as wd.s_2)
            Unit
        }
        14 -> handleText(p1 as String)
        15 -> handleText(p1 as String)
        16 -> emitInt((p1 as Number).toInt())
        else -> {
            val cause = p1 as Throwable
            val original = cause
            runCatching {
                // Any exception from the callback, or a result that is not a Throwable, is caught
                // and yields null.
                val copy = (callback as Function1<Throwable, Any?>).invoke(original) as Throwable
                // The copy is only used when it keeps the original message.
                copy.takeIf {
                    // A copy whose message equals the original's toString also counts: for
                    // IOException("x"), a copy with the message "java.io.IOException: x" is kept.
                    original.message == it.message ||
                        it.message == original.toString()
                }
            }.getOrNull()
        }
    }

    private fun invokeAndCache(requestObj: Any?): x0.i_2 {
        val name = requestObj as x0.n_2
        val response = (callback as Function1<x0.n_2, x0.i_2>).invoke(name)
        // The callback runs outside the lock; only the update of the shared x0.o_2.c is guarded,
        // and it uses the same lock as kind 4.
        synchronized(x0.o_2.b) {
            x0.o_2.c = x0.o_2.c.j(response.d())
        }
        return response
    }

    fun transformLong(`long`: Long): Long {
        val packed = `long`
        // Keeps the upper 32 bits, so 0x0000000300000005 gives 3; the callback's Number result is
        // truncated to Int before both are combined.
        val value = packed shr 32
        val value2 = (callback as Function1<Any?, Number>).invoke(l2.j_2.b(packed))
        return wh.i_2.c(value.toInt(), value2.toInt())
    }

    fun emitInt(int: Int) = when (kind) {
        10 -> (callback as Function1<Int, Unit>).invoke(int)
        11 -> (callback as Function1<Int, Unit>).invoke(int)
        12 -> (callback as Function1<Int, Unit>).invoke(int)
        else -> (callback as Function1<Int, Unit>).invoke(int)
    }

    fun handleText(change: String) {
        when (kind) {
            14 -> {
                // Input of 1024 characters or more is dropped without calling the callback.
                if (change.length < 1024) (callback as Function1<String, Unit>).invoke(change)
            }
            else -> {
                // An empty string always passes. Non-empty input must be under 10 characters and
                // must be digits with an optional dot or comma and at most two more digits. So
                // "12,5" passes, while "1.234" and "0123456789" are dropped.
                if (change.isNotEmpty()) {
                    if (change.length >= 10) {
                        return
                    }
                    if (!Pattern.matches("^\\d+([.,])?\\d{0,2}$", change)) {
                        return
                    }
                }
                (callback as Function1<String, Unit>).invoke(change)
            }
        }
    }
}
