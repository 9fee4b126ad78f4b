/*
 * Adapts a Kotlin function to java.util.function.Predicate. Every kind, including unknown ones,
 * calls the same function with the value, so kind never changes the result.
 */
package app.discover

import java.util.function.Predicate

class PredicateAdapter(private val kind: Int, private val predicateFunction: Function1<Any?, Boolean>) : Predicate<Any?> {

    override fun test(value: Any?): Boolean {
        when (kind) {
            0 -> return predicateFunction.invoke(value)
            1 -> return predicateFunction.invoke(value)
            2 -> return predicateFunction.invoke(value)
            else -> return predicateFunction.invoke(value)
        }
    }
}
