// Stand-in for Compose's bring-into-view requester node: its responder and the rect a request names.
package viewport

import geometry.Rect
import layout.Coordinates
import scrolling.ContentResponder

class BringRequestNode(val responder: ContentResponder?) {
    companion object {
        /** The requested rect, or the whole of [parent] when [offset] gives none; null when the node has no responder. */
        @JvmStatic
        fun resolveRect(outer: BringRequestNode, parent: Coordinates, offset: () -> Rect?): Rect? {
            if (outer.responder == null) return null
            return offset() ?: Rect(0f, 0f, (parent.size ushr 32).toInt().toFloat(), (parent.size and 0xffffffffL).toInt().toFloat())
        }
    }
}
