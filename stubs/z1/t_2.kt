// Plain stand-in for a minified holder class (package z1) of a shared constant: A is passed on as a layout dimension, y as a popup's
// semantics.
package z1

object t_2 {
    @JvmField
    val A: Any = Any()

    /** The semantics block of a popup (it marks the node a popup; nothing reads semantics here). */
    @JvmField
    val y: Function1<Any?, Unit> = { }
}
