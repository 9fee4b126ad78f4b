// Stand-in for Compose's set of layout nodes waiting for a pass (DepthSortedSet), in insertion order.
package layout

import androidx.compose.ui.node.a_2

class NodeSet(@Suppress("UNUSED_PARAMETER") extraAssertions: Int) {
    private val nodes = LinkedHashSet<a_2>()

    fun add(node: a_2) {
        nodes.add(node)
    }

    fun contains(node: a_2): Boolean = nodes.contains(node)

    fun remove(node: a_2): Boolean = nodes.remove(node)

    fun isEmpty(): Boolean = nodes.isEmpty()
}
