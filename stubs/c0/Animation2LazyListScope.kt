// Plain stand-ins for foundation's lazy list scope (c0.v_2) and its interval content (c0.g_2): e1(count, key,
// contentType, itemContent) = items, kept as an interval; nothing lays out through them.
package c0

interface v_2

class g_2 : v_2 {
    class Interval(@JvmField val count: Int, @JvmField val key: Any?, @JvmField val contentType: Any?, @JvmField val itemContent: Any?)

    @JvmField
    val intervals: MutableList<Interval> = ArrayList()

    fun e1(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        intervals.add(Interval(count, key, contentType, itemContent))
    }
}
