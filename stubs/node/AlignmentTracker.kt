// Stand-in for androidx.compose.ui.node.AlignmentLines: gathers the alignment lines of an owner's children, each
// carried out to the owner's inner coordinator.
package node

import layout.AlignmentKey

class AlignmentTracker(val owner: AlignmentOwner) {
    /** Lines as seen at the owner, by key. */
    val lines: MutableMap<AlignmentKey, Int> = LinkedHashMap()

    fun linesOf(coordinator: Coordinator): Map<AlignmentKey, Int> = coordinator.alignmentLines

    fun positionOf(coordinator: Coordinator, line: AlignmentKey): Int = coordinator.alignmentLines[line] ?: 0

    companion object {
        /** Records a line position reported at a coordinator; a line already known is merged by its key's rule. */
        @JvmStatic
        fun addLine(tracker: AlignmentTracker, line: AlignmentKey, position: Int, coordinator: Coordinator) {
            val known = tracker.lines[line]
            tracker.lines[line] = if (known == null) position else line.merge(known, position)
        }
    }
}
