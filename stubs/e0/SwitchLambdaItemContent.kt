// Plain stand-in for the minified CachedItemContent of a lazy layout (e0.n_2): a = the item's key, c = the index it
// was last found at, b = the content kept for it while it is on screen.
package e0

class n_2(@JvmField val a: Any, @JvmField var c: Int) {
    @JvmField
    var b: Any? = null
}
