// Stand-in for Compose UI's subcomposition state (minified, package layout): a root node whose last children are
// the precomposed slots (precomposedNodes, by slot id) and, before them, the nodes kept for reuse. A plain stand-in:
// its nodes hold no compositions, and it keeps no node for reuse once released.
package layout

import androidx.compose.ui.node.a_2

class SlotLayoutState(@JvmField val root: a_2) {
    @JvmField
    val precomposedNodes = LinkedHashMap<Any?, a_2>()

    /** The state of each slot node, and the node of each slot id. */
    @JvmField
    val nodeStates = LinkedHashMap<a_2, NodeState>()

    @JvmField
    val slotNodes = LinkedHashMap<Any?, a_2>()

    @JvmField
    var precomposedCount = 0

    @JvmField
    var reusableCount = 0

    /** The counts must agree with the root's children and the precomposed map. */
    fun checkConsistency() {
        check(root.p().size >= reusableCount + precomposedCount) {
            "Incorrect state. Children ${root.p().size}, reusable $reusableCount, precomposed $precomposedCount"
        }
        check(precomposedNodes.size == precomposedCount) {
            "Incorrect state. Precomposed children $precomposedCount. Map size ${precomposedNodes.size}"
        }
    }

    /** Releases the reusable nodes from [startIndex] to the precomposed ones: none is kept, so they leave the root. */
    fun disposeFrom(startIndex: Int) {
        val end = root.p().size - precomposedCount
        for (index in end - 1 downTo startIndex) {
            root.p().removeAt(index)
            reusableCount--
        }
    }
}
