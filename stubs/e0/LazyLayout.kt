// Plain stand-ins for minified foundation.lazy.layout classes (package e0): m0_2 = the key-to-index map of the items
// in a range, q_2 = a lazy layout's item provider (a = item count), e0_2 = the semantics state of a lazy layout
// (a = can scroll forward past the last item, e = the current scroll position).
package e0

class m0_2(@JvmField val range: IntRange, @JvmField val content: Any?)

interface q_2 {
    fun a(): Int

    /** getKey: the key of item [i]; an item whose provider gives none is keyed by its index. */
    fun b(i: Int): Any = fd.b_2.DefaultKey(i)

    /** getIndex: the index of the item of [key], or -1 when no item has it. */
    fun c(key: Any): Int = -1

    /** getContentType: null where all items are alike. */
    fun d(i: Int): Any? = null

    /** Item: draws item [index] of [key]; a provider whose items hold no content draws nothing. */
    fun e(index: Int, key: Any, composer: o0.i_2, changed: Int) {}
}

interface e0_2 {
    fun a(): Boolean

    fun e(): Float
}
