package app.lazy

import kotlin.math.max

/**
 * Measures the items of a grid line and packs them into a line object.
 *
 * @param slots slot sizes and positions on the cross axis.
 * @param spacing the spacing added after a line that is not the last one.
 * @param measuredItemProvider measures a single item.
 * @param spanLayoutProvider gives the items and spans of each line.
 */
class StaggeredGridLayout(
    val reverseLayout: Boolean,
    val slots: d0.c0_2,
    val slotsPerLine: Int,
    val spacing: Int,
    val measuredItemProvider: d0.t_2,
    val spanLayoutProvider: d0.g0_2
) {
    /**
     * Measures every item of line [index] and returns them as one line.
     */
    fun createRow(index: Int): d0.a0_2 {
        val span = spanLayoutProvider.b(index)
        val size = span.b.size
        // Spacing is 0 for an empty line or for the last one, where span.a + size reaches the item
        // count. For example, span.a 4, size 2 and 6 items give 0.
        val lineMainAxisSize =
            if (size != 0 && span.a + size != spanLayoutProvider.totalSize) {
                spacing
            } else {
                0
            }
        // previousIndex sums the slot counts, so spans of 2 then 1 start at slots 0 and 2.
        var previousIndex = 0
        val measuredItems = Array(size) { i ->
            val slotCount = (span.b[i] as d0.d_2).a.toInt()
            val mainAxisOffset = getItemOffset(previousIndex, slotCount)
            val measuredItem = measuredItemProvider.a(span.a + i, lineMainAxisSize, mainAxisOffset)
            previousIndex += slotCount
            measuredItem
        }
        return d0.a0_2(index, measuredItems, slots, span.b, reverseLayout, lineMainAxisSize)
    }

    /**
     * Fixed cross-axis constraints for an item that starts at slot [index] and spans [size] slots.
     */
    fun getItemOffset(index: Int, size: Int): Long {
        val start = if (size == 1) {
            slots.a[index]
        } else {
            // Width runs from b of slot index to b plus a of the end slot. With b [0,100,200] and
            // a [90,90,90], index 0 and size 3 give 290. Negative results clamp to 0.
            val end = index + size - 1
            slots.b[end] + slots.a[end] - slots.b[index]
        }
        return max(start, 0).let { if (reverseLayout) pp.a_2.D(it) else pp.a_2.C(it) }
    }
}
