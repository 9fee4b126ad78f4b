// Plain stand-ins for the minified lazy grid internals of androidx.compose.foundation (package d0) that
// app/lazy's grid pieces use: b0_2 = LazyGridScope, g0_2 = the span layout provider (which items share each
// line), c0_2 = the slots of a line (sizes a, positions b), d_2 = GridItemSpan (a = the slots it takes),
// t_2 = the measured item provider, a0_2 = one measured line.
package d0

import app.lazy.IntervalListBuilder

/** The scope a grid's content declares its items in. */
interface b0_2

/** Splits [gridContent]'s items into lines of [slotsPerLine] slots, each item taking one slot. */
class g0_2(private val gridContent: IntervalListBuilder) {
    @JvmField
    var slotsPerLine: Int = 1

    /** How many items the grid has. */
    val totalSize: Int get() = gridContent.t0().size

    /** Line [lineIndex]: its first item's index [a] and the spans [b] of its items. */
    class LineConfiguration(@JvmField val a: Int, @JvmField val b: List<d_2>)

    fun b(lineIndex: Int): LineConfiguration {
        val itemCount = gridContent.t0().size
        val first = lineIndex * slotsPerLine
        val count = (itemCount - first).coerceIn(0, slotsPerLine)
        return LineConfiguration(first, List(count) { d_2(1L) })
    }
}

/** The cross-axis sizes [a] and start positions [b] of a line's slots. */
class c0_2(@JvmField val a: IntArray, @JvmField val b: IntArray)

/** How many slots an item takes ([a]). */
class d_2(@JvmField val a: Long) {
    constructor(a: Int) : this(a.toLong())
}

/** Measures item [index] with the spacing after its line and its fixed cross-axis constraints. */
abstract class t_2 {
    abstract fun a(index: Int, mainAxisSpacing: Int, constraints: Long): Any
}

/** Line [index]'s measured [items] in their [slots] with their [spans]. */
class a0_2(
    @JvmField val index: Int,
    @JvmField val items: Array<Any>,
    @JvmField val slots: c0_2,
    @JvmField val spans: List<d_2>,
    @JvmField val isVertical: Boolean,
    @JvmField val mainAxisSpacing: Int,
)
