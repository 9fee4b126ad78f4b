// Stand-in for a minified Compose UI node that keeps the density it was last given (Y(density) = setDensity), its
// modifier node chain (z), layout state (A) and children (w()); t() = its place order, K() and z() = the parent's
// z-order and layer invalidations that a changed child place order asks for; p() = the child list, I(from, to, count)
// = move, N() = remove all, and m, the flag that ignores remeasure requests.
package androidx.compose.ui.node

import unit.DensityScale

open class a_2 {
    var density: DensityScale? = null
        private set

    fun Y(density: DensityScale) {
        this.density = density
    }

    private val childList = mutableListOf<a_2>()

    @JvmField
    var m = false

    fun p(): MutableList<a_2> = childList

    /** removeAll: the node's children leave it. */
    fun N() = childList.clear()

    /** Moves [count] children from [from] to [to], as the node's move does. */
    fun I(from: Int, to: Int, count: Int) {
        if (from == to) return
        for (i in 0 until count) {
            val fromIndex = if (from > to) from + i else from
            val toIndex = if (from > to) to + i else to + count - 2
            childList.add(toIndex, childList.removeAt(fromIndex))
        }
    }

    @JvmField
    val z = NodeChain()

    @JvmField
    val A = t1.LayoutNodeLayoutDelegate(this)

    private val children = p0.g_2(arrayOfNulls<a_2>(16))

    var zSortedChildrenInvalidated: Boolean = false

    var layerInvalidated: Boolean = false

    fun w(): p0.g_2 = children

    fun t(): Int = A.n.i

    fun K() {
        zSortedChildrenInvalidated = true
    }

    fun z() {
        layerInvalidated = true
    }

    /** The modifier nodes of a layout node: d = the first node walked, e = the head (its e = every kind in the chain), b = the inner coordinator. */
    class NodeChain {
        @JvmField
        var d: z0.l_2? = null

        @JvmField
        var e: z0.l_2 = z0.l_2()

        lateinit var b: t1.m0_2
    }
}
