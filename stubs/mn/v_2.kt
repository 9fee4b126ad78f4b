// Stand-in for a minified Long hashing helper (mn.v_2): a(value) = the value's hash code.
package mn

object v_2 {
    @JvmStatic
    fun a(value: Long): Int = java.lang.Long.hashCode(value)
}
