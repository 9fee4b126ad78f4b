package app.invitation.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

/**
 * Builds the outline of a rounded-rect bubble with a downward-pointing arrow
 * below its bottom edge.
 */
class DrawPointerArrow(
    private val pointVerticalOffset: Ref.FloatRef,
    private val horizontalSpread: Ref.FloatRef,
    private val indicatorTopPadding: Float,
    private val indicatorHeight: Ref.FloatRef
) : Function3<Path, Size, LayoutDirection, Unit> {

    override fun invoke(
        path: Path,
        canvasSize: Size,
        layoutDirection: LayoutDirection
    ) {
        val zeroPosition = Offset(0.0f, 0.0f)
        // The body stops pointVerticalOffset above the canvas bottom, and that strip holds the
        // arrow. Example: a 200×100 canvas with an offset of 10 gives a body from (0,0) to
        // (200,90).
        val bottomRight = Offset(
            x = canvasSize.width,
            y = canvasSize.height - pointVerticalOffset.element
        )
        val bodyRect = Rect(
            left = zeroPosition.x,
            top = zeroPosition.y,
            right = bottomRight.x,
            bottom = bottomRight.y
        )
        val cornerRadius = CornerRadius(horizontalSpread.element, horizontalSpread.element)
        path.addRoundRect(RoundRect(bodyRect, cornerRadius))
        // indicatorTopPadding is the arrow's left x and indicatorHeight is its width. With 16 and
        // 20 on that canvas, the points are (36,90), then the tip (26,100), then (16,90).
        path.moveTo(
            indicatorHeight.element + indicatorTopPadding,
            canvasSize.height - pointVerticalOffset.element
        )
        path.lineTo(indicatorHeight.element / 2 + indicatorTopPadding, canvasSize.height)
        path.lineTo(indicatorTopPadding, canvasSize.height - pointVerticalOffset.element)
    }
}
