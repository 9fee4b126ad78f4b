// Plain stand-ins for minified foundation.lazy classes (package d0): l_2 = the list's interval content, j0_2 =
// LazyListState / LazyGridState (a = its scroll position: a() the first visible item, c its offset, f the nearest
// item range), n_2 = the list's item provider.
package d0

class l_2(@JvmField val itemCount: Int)

class j0_2(firstVisibleItem: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    /** The scroll position: f = the range of items kept near the first visible one. */
    class ScrollPosition(first: Int, offset: Int = 0) : i0_2(first, offset) {
        @JvmField
        val f: o0.i1_2<IntRange> = o0.o1_2(maxOf(0, first - 100) until first + 100)
    }

    @JvmField
    val a = ScrollPosition(firstVisibleItem, firstVisibleItemScrollOffset)

    /** The items pinned now, kept composed while off screen. */
    @JvmField
    internal val r = app.ui.lazy.PinnedItemList()
}

class n_2(@JvmField val state: j0_2, @JvmField val content: l_2, @JvmField val keyIndexMap: e0.m0_2) : e0.q_2 {
    override fun a(): Int = content.itemCount
}
