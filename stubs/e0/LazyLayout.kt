// Plain stand-ins for minified foundation.lazy.layout classes (package e0): m0_2 = the key-to-index map of the items
// in a range, q_2 = a lazy layout's item provider (a = item count), e0_2 = the semantics state of a lazy layout
// (a = can scroll forward past the last item, e = the current scroll position).
package e0

class m0_2(@JvmField val range: IntRange, @JvmField val content: Any?)

interface q_2 {
    fun a(): Int
}

interface e0_2 {
    fun a(): Boolean

    fun e(): Float
}
