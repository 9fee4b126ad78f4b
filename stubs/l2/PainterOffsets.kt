// Stand-in for the minified IntOffset helpers (l2.g_2): b(offset) = y, the low 32 bits of a packed offset.
package l2

object g_2 {
    @JvmStatic
    fun b(packedOffset: Long): Int = (packedOffset and 0xFFFFFFFFL).toInt()
}
