package app.discover

import java.util.function.Predicate

/**
 * A row test handed to removeIf. Kind 0 holds when [test] holds; any other kind negates it
 * (keeps only the rows the test picks).
 */
class RowPredicate(val kind: Int, val test: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = if (kind == 0) test.invoke(t) else !test.invoke(t)
}
