// Stand-in for a minified hex helper (fd.b_2): c holds the lower-case hex digits.
package fd

object b_2 {
    @JvmField
    val c: CharArray = "0123456789abcdef".toCharArray()
}
