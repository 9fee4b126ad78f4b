// Plain stand-ins for minified androidx.compose.foundation.lazy.grid names (package d0) as the app's merged lambdas
// use them: the scroll position (i0_2) of the grid state (j0_2, in LazyList.kt); an item's span is d_2 (GridStandIns.kt).
package d0

/** LazyGridScrollPosition: a() = the first visible item's index, c = its scroll offset. */
open class i0_2(index: Int, offset: Int) {
    private var index: Int = index

    @JvmField
    val c: o0.z2_2 = o0.z2_2(offset)

    fun a(): Int = index
}
