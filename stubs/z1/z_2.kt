// Stand-in for the minified TextRange statics (package z1, z_2): a range packed in a Long, start in the high 32 bits
// and end in the low 32 bits; a = equals of two packed ranges, c = the end.
package z1

object z_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun c(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

    /** collapsed: start equals end. */
    @JvmStatic
    fun b(packed: Long): Boolean = (packed ushr 32).toInt() == c(packed)

    /** max: the larger end. */
    @JvmStatic
    fun d(packed: Long): Int = maxOf((packed ushr 32).toInt(), c(packed))

    /** min: the smaller end. */
    @JvmStatic
    fun e(packed: Long): Int = minOf((packed ushr 32).toInt(), c(packed))

    /** A range packed from its start and end. */
    @JvmStatic
    fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
