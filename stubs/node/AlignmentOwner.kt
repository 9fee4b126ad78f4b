// Stand-in for androidx.compose.ui.node.AlignmentLinesOwner (a measure/layout delegate of a layout node).
package node

import layout.AlignmentKey

interface AlignmentOwner {
    fun isPlaced(): Boolean

    fun alignmentLines(): AlignmentLines

    fun layoutChildren()

    fun innerCoordinator(): Coordinator

    /** The alignment-line state of an owner: dirty until recalculated, lineMap the lines by key. */
    class AlignmentLines {
        var dirty: Boolean = false
        val lineMap: MutableMap<AlignmentKey, Int> = LinkedHashMap()
    }
}
