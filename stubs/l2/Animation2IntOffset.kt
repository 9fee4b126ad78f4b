// Plain stand-in for Compose's IntOffset (l2.g_2): a = x in the high 32 bits and y in the low; b(packed) = y.
package l2

class g_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
    }
}
