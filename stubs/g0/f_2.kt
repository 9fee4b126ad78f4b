// Plain stand-in for a minified foundation node (package g0, f_2) that knows where it is laid out: v0() = its
// coordinates, null while it is not attached.
package g0

interface f_2 {
    fun v0(): r1.t_2?
}
