// Plain stand-in for the minified MutableVector (package p0, g_2): b = its backing array, d = its size, c(item) adds
// at the end (growing the array), k() removes and returns the last item.
package p0

@Suppress("UNCHECKED_CAST")
class g_2(content: Array<out Any?>) {
    @JvmField
    var b: Array<Any?> = content as Array<Any?>

    @JvmField
    var d: Int = 0

    fun c(item: Any?) {
        if (d == b.size) b = b.copyOf(maxOf(16, b.size * 2))
        b[d++] = item
    }

    fun k(): Any? {
        val item = b[--d]
        b[d] = null
        return item
    }
}
