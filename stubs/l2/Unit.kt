// Minified androidx.compose.ui.unit names (package l2): b_2 = the real Density.
package l2

typealias b_2 = androidx.compose.ui.unit.Density

/** IntSize: b(packed) = the height, the lower 32 bits of a packed size. */
object j_2 {
    @JvmStatic
    fun b(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
