// Stand-in for the minified Compose geometry Size helpers (d1.f_2): a size packed in a Long, width in the high
// 32 bits and height in the low 32 bits, both as float bits.
package d1

object f_2 {
    /** Size.Zero. */
    @JvmField
    val c: Long = 0L

    /** Size.Unspecified: both halves NaN. */
    @JvmField
    val d: Long = 0x7FC000007FC00000L

    /** isEmpty: no width or no height. */
    @JvmStatic
    fun e(packedSize: Long): Boolean = d(packedSize) <= 0f || b(packedSize) <= 0f

    /** The height of a packed size. */
    @JvmStatic
    fun b(packedSize: Long): Float = java.lang.Float.intBitsToFloat((packedSize and 0xFFFFFFFFL).toInt())

    /** The width of a packed size. */
    @JvmStatic
    fun d(packedSize: Long): Float = java.lang.Float.intBitsToFloat((packedSize ushr 32).toInt())
}
