// Stand-in for the minified androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap (app.ui.lazy.m0_2): the
// keys of the items in [range] (the items near the first visible one) and back, read from the layout's intervals.
package app.ui.lazy

class m0_2(range: IntRange, content: fd.b_2) : e0.s_2 {
    private val first = maxOf(range.first, 0)
    private val keys: List<Any>
    private val indices = HashMap<Any, Int>()

    init {
        val last = minOf(range.last, content.t0().size - 1)
        keys = (first..last).map { content.u0(it) }
        keys.forEachIndexed { offset, key -> indices[key] = first + offset }
    }

    override fun b(index: Int): Any? = keys.getOrNull(index - first)

    override fun c(key: Any): Int = indices[key] ?: -1
}
