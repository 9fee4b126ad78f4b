// Stand-in for a minified string helper (package c1): s(prefix, n) = prefix followed by n.
package c1

object d_2 {
    @JvmStatic
    fun s(prefix: String, value: Int): String = prefix + value
}
