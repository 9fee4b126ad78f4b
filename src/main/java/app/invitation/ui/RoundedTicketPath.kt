/*
 * Builds a ticket-like outline clockwise from the top-left corner, with rounded corners of radius
 * cornerRadius. On both vertical sides it cuts a curved notch centred notchOffset above the bottom
 * edge.
 */
package app.invitation.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class RoundedTicketPath(
    val cornerRadius: Float,
    val notchOffset: Float,
) : Lambda<Unit>(3), Function3<Path, Size, LayoutDirection, Unit> {

    // Rounded rectangle with a curved notch cut into each side
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val radius = cornerRadius
        // Each corner arc is drawn inside a square of side 2 * radius placed in that corner.
        val cornerSize = 2 * radius
        path.arcTo(
            Rect(0.0f, 0.0f, cornerSize, cornerSize),
            180.0f,
            90.0f,
            false,
        )
        path.lineTo(size.width - cornerSize, 0.0f)
        path.arcTo(
            Rect(size.width - cornerSize, 0.0f, size.width, cornerSize),
            -90.0f,
            90.0f,
            false,
        )
        val x = size.width
        val y = size.height
        val notch = notchOffset
        // Worked example with radius 8, notchOffset 40 and size 200 by 100: the right notch runs
        // from (200, 52), bends toward (188, 60) and ends at (200, 68), and then the edge
        // continues down to (200, 84).
        val rightStart = Offset(x, y - notch - radius)
        val notchDepth = radius * 1.5f
        val rightControl = Offset(size.width - notchDepth, size.height - notch)
        val rightEnd = Offset(size.width, size.height - notch + radius)
        path.lineTo(rightStart.x, rightStart.y)
        // Repeating the start point as the first control point leaves only rightControl to bend
        // the curve inward, so the notch is shallower than notchDepth.
        path.cubicTo(rightStart.x, rightStart.y, rightControl.x, rightControl.y, rightEnd.x, rightEnd.y)
        path.lineTo(size.width, size.height - cornerSize)
        path.arcTo(
            Rect(size.width - cornerSize, size.height - cornerSize, size.width, size.height),
            0.0f,
            90.0f,
            false,
        )
        path.lineTo(cornerSize + 0.0f, size.height)
        path.arcTo(
            Rect(0.0f, size.height - cornerSize, cornerSize, size.height),
            90.0f,
            90.0f,
            false,
        )
        // The left notch mirrors the right one at the same height and is traced upward, with its
        // control point notchDepth in from the left edge.
        val leftEnd = Offset(0.0f, size.height - notch - radius)
        val leftControl = Offset(notchDepth + 0.0f, size.height - notch)
        val leftStart = Offset(0.0f, size.height - notch + radius)
        path.lineTo(leftStart.x, leftStart.y)
        path.cubicTo(leftStart.x, leftStart.y, leftControl.x, leftControl.y, leftEnd.x, leftEnd.y)
        path.lineTo(0.0f, 0.0f + cornerSize)
        path.close()
    }
}
