// Stand-in for Room's minified multi-instance invalidation client: b is the invalidation tracker whose observer map (k) it notifies.
package y4

class y_2(@JvmField val b: Tracker = Tracker()) {

    class Tracker {
        @JvmField
        val k: MutableMap<r_2, s_2> = LinkedHashMap()
    }
}
