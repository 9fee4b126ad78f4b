// Stand-in for a minified Compose UI node that keeps the density it was last given (Y(density) = setDensity), its
// modifier node chain (z), layout state (A) and children (w(), the vector; p(), the same children as a list); t() =
// its place order, K() and z() = the parent's z-order and layer invalidations that a changed child place order asks
// for; I(from, to, count) = move, N() = remove all, and m, the flag that ignores remeasure requests.
package androidx.compose.ui.node

import unit.DensityScale

open class a_2 {
    var density: DensityScale? = null
        private set

    fun Y(density: DensityScale) {
        this.density = density
    }

    private val children = p0.g_2(arrayOfNulls<a_2>(16))

    /** The children as a list, over the same vector that w() hands out. */
    private val childList: MutableList<a_2> = object : AbstractMutableList<a_2>() {
        override val size: Int get() = children.d

        override fun get(index: Int): a_2 {
            if (index !in 0 until children.d) throw IndexOutOfBoundsException("$index of ${children.d}")
            return children.b[index] as a_2
        }

        override fun set(index: Int, element: a_2): a_2 = get(index).also { children.b[index] = element }

        override fun add(index: Int, element: a_2) {
            if (index !in 0..children.d) throw IndexOutOfBoundsException("$index of ${children.d}")
            children.c(null)
            System.arraycopy(children.b, index, children.b, index + 1, children.d - 1 - index)
            children.b[index] = element
        }

        override fun removeAt(index: Int): a_2 = get(index).also {
            System.arraycopy(children.b, index + 1, children.b, index, children.d - 1 - index)
            children.b[--children.d] = null
        }
    }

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
