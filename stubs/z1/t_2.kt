// Plain stand-in for a minified holder class (package z1) of a shared constant: A is passed on as a layout dimension.
package z1

object t_2 {
    @JvmField
    val A: Any = Any()
}
