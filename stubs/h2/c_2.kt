// Stand-in for a minified Compose text typeface cache (h2.c_2): e = the font family resolver, j = the result of the
// last resolve that is still being tracked.
package h2

class c_2(@JvmField val e: Any?) {
    @JvmField
    var j: Any? = null
}
