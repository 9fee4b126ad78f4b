// Plain stand-ins for minified Compose geometry (package d1): c_2 = Offset (a = x and y packed as float bits, x high;
// c = Zero, e = Unspecified; d(packed) = x, e(packed) = y), d_2 = Rect (a() = its centre, packed).
package d1

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val c: Long = 0L

        @JvmField
        val e: Long = 0x7FC000007FC00000L

        @JvmStatic
        fun d(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

        @JvmStatic
        fun e(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
    }
}

class d_2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun a(): Long = a6.f_2.L((left + right) / 2f, (top + bottom) / 2f)
}
