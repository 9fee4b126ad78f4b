// Plain stand-ins for minified androidx.compose.foundation.lazy.grid names (package d0) as the app's merged lambdas
// use them: the grid state (j0_2 = LazyGridState) with its scroll position (i0_2), and an item's span (d_2).
package d0

/** LazyGridScrollPosition: a() = the first visible item's index, c = its scroll offset. */
class i0_2(index: Int, offset: Int) {
    private var index: Int = index

    @JvmField
    val c: o0.z2_2 = o0.z2_2(offset)

    fun a(): Int = index
}

/** LazyGridState: a = its scroll position. */
class j0_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    @JvmField
    val a: i0_2 = i0_2(firstVisibleItemIndex, firstVisibleItemScrollOffset)
}

/** GridItemSpan: how many cells of a line the item takes. */
data class d_2(@JvmField val a: Int)
