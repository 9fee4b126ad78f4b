// Stand-in for a minified Compose UI node that keeps the density it was last given (Y(density) = setDensity),
// its children (p() = the child list, I(from, to, count) = move) and m, the flag that ignores remeasure requests.
package androidx.compose.ui.node

import unit.DensityScale

open class a_2 {
    var density: DensityScale? = null
        private set

    fun Y(density: DensityScale) {
        this.density = density
    }

    private val children = mutableListOf<a_2>()

    @JvmField
    var m = false

    fun p(): MutableList<a_2> = children

    /** Moves [count] children from [from] to [to], as the node's move does. */
    fun I(from: Int, to: Int, count: Int) {
        if (from == to) return
        for (i in 0 until count) {
            val fromIndex = if (from > to) from + i else from
            val toIndex = if (from > to) to + i else to + count - 2
            children.add(toIndex, children.removeAt(fromIndex))
        }
    }
}
