// Stand-in for Compose's ContentInViewNode (bring-into-view responder): the viewport size and where a rect must scroll to.
package scrolling

import geometry.Offset
import geometry.Rect

class ContentResponder(var viewportSize: Long = 0L) {
    /** The packed scroll offset that brings [rect] into a viewport of [size] (0 on an axis where it already fits). */
    fun destination(size: Long, rect: Rect): Long {
        val width = (size ushr 32).toInt().toFloat()
        val height = (size and 0xffffffffL).toInt().toFloat()
        return Offset.of(axis(rect.left, rect.right, width), axis(rect.top, rect.bottom, height))
    }

    private fun axis(start: Float, end: Float, extent: Float): Float = when {
        start >= 0f && end <= extent -> 0f
        start < 0f && end > extent -> 0f
        start < 0f -> start
        else -> minOf(start, end - extent)
    }
}
