// Stand-in for the minified TextRange statics (package z1, z_2): a range packed in a Long, start in the high 32 bits
// and end in the low 32 bits; a = equals of two packed ranges, c = the end.
package z1

object z_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun c(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}
