// Stand-in for the minified Compose Offset constructor helper (a6.f_2): L(x, y) packs an offset into a Long
// (x in the high 32 bits, y in the low 32 bits, as float bits).
package a6

object f_2 {
    @JvmStatic
    fun L(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}
