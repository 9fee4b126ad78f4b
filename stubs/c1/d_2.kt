// Stand-in for a minified helper (package c1): s(prefix, n) = prefix followed by n; k(controller) hides the
// software keyboard through the given keyboard controller (none: nothing to hide).
package c1

object d_2 {
    @JvmStatic
    fun s(prefix: String, value: Int): String = prefix + value

    @JvmStatic
    fun k(controller: e_2?) {
        controller?.hide()
    }
}
