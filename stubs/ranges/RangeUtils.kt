// Kotlin's range builder under the minified name app/ui/lazy calls: start until end (end excluded).
package ranges

object RangeUtils {
    @JvmStatic
    fun intRange(start: Int, endExclusive: Int): IntRange = start until endExclusive
}
