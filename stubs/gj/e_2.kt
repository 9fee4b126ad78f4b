// Stand-in for the minified kotlinx.coroutines.internal.Symbol (gj.e_2): a named marker object.
package gj

class e_2(@JvmField val a: String) {
    override fun toString(): String = "<$a>"
}
