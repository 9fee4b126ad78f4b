// Room's minified invalidation tracker constants: f = the trigger kinds it installs.
package y4

object w_2 {
    @JvmField
    val f: Array<String> = arrayOf("UPDATE", "DELETE", "INSERT")
}
