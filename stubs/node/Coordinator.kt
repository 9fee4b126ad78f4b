// Stand-in for androidx.compose.ui.node.NodeCoordinator as alignment-line code walks it: wrappedBy is the enclosing
// coordinator (null at the root), alignmentLines the line positions known at this coordinator.
package node

import layout.AlignmentKey

open class Coordinator(var wrappedBy: Coordinator? = null) {
    val alignmentLines: MutableMap<AlignmentKey, Int> = LinkedHashMap()
}
