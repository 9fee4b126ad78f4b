// Minified androidx.compose.ui.unit names (package l2): k_2 = the real LayoutDirection; plain stand-ins for IntSize
// (j_2, packed width/height), Dp (d_2, b = the value) and Constraints (a_2, four 16-bit fields packed in a Long).
package l2

typealias k_2 = androidx.compose.ui.unit.LayoutDirection

/** IntSize: width in the high 32 bits, height in the low 32 bits. */
class j_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
    }
}

/** Dp. */
class d_2(@JvmField val b: Float)

/** Constraints: minWidth, maxWidth, minHeight, maxHeight, 16 bits each; 0xFFFF = unbounded. */
class a_2(@JvmField val a: Long) {
    companion object {
        private const val INF = 0xFFFF

        private fun field(c: Long, i: Int): Int {
            val v = ((c ushr (i * 16)) and 0xFFFFL).toInt()
            return if (v == INF) Int.MAX_VALUE else v
        }

        private fun pack(v: Int): Long = (if (v >= INF) INF else v.coerceAtLeast(0)).toLong()

        @JvmStatic
        fun of(minW: Int, maxW: Int, minH: Int, maxH: Int): Long =
            pack(minW) or (pack(maxW) shl 16) or (pack(minH) shl 32) or (pack(maxH) shl 48)

        /** hasFixedWidth. */
        @JvmStatic
        fun g(c: Long): Boolean = k(c) == i(c)

        /** hasFixedHeight. */
        @JvmStatic
        fun f(c: Long): Boolean = j(c) == h(c)

        /** hasBoundedWidth. */
        @JvmStatic
        fun e(c: Long): Boolean = i(c) != Int.MAX_VALUE

        /** hasBoundedHeight. */
        @JvmStatic
        fun d(c: Long): Boolean = h(c) != Int.MAX_VALUE

        /** minWidth. */
        @JvmStatic
        fun k(c: Long): Int = field(c, 0)

        /** maxWidth. */
        @JvmStatic
        fun i(c: Long): Int = field(c, 1)

        /** minHeight. */
        @JvmStatic
        fun j(c: Long): Int = field(c, 2)

        /** maxHeight. */
        @JvmStatic
        fun h(c: Long): Int = field(c, 3)

        /** copy(minWidth, maxWidth, minHeight, maxHeight) with a defaults mask (bit set = keep the old value). */
        @JvmStatic
        fun b(c: Long, minW: Int, maxW: Int, minH: Int, maxH: Int, mask: Int): Long = of(
            if (mask and 1 != 0) k(c) else minW, if (mask and 2 != 0) i(c) else maxW,
            if (mask and 4 != 0) j(c) else minH, if (mask and 8 != 0) h(c) else maxH)
    }
}
