// Plain stand-in for foundation's minified focusable node (x.v0_2), a composition-local consumer: a(local) = the
// value the node was given for that local where it is attached (null when none was given).
package x

open class v0_2 {
    @JvmField
    val locals = HashMap<Any?, Any?>()

    fun a(local: Any?): Any? = locals[local]
}
