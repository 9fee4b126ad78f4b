// Plain stand-ins for the minified androidx.compose.foundation.lazy list state (c0.a0_2 = LazyListState) and its
// scroll position (c0.z_2 = LazyListScrollPosition) as the state's saver reads them: the first visible item's index
// (a.a()) and its scroll offset (a.c.e()).
package c0

/** LazyListScrollPosition: a() = the first visible item's index, c = its scroll offset. */
class z_2(index: Int, offset: Int) {
    private var index: Int = index

    @JvmField
    val c: o0.z2_2 = o0.z2_2(offset)

    fun a(): Int = index
}

/** LazyListState: a = its scroll position. */
class a0_2(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    @JvmField
    val a: z_2 = z_2(firstVisibleItemIndex, firstVisibleItemScrollOffset)
}
