// Minified Compose draw scope helper (package drawscope) for app/actions: DrawScopeDefaults.drawLine(scope, brush,
// start, end, strokeWidth, alpha, mask) = DrawScope.drawLine with its defaults, handed on to the served draw scope.
package drawscope

import androidx.compose.ui.geometry.Offset
import node.LayoutDrawScope

object DrawScopeDefaults {
    @JvmStatic
    fun drawLine(scope: LayoutDrawScope, brush: graphics.Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) {
        scope.scope.drawLine(
            brush,
            Offset(geometry.Offset.x(start), geometry.Offset.y(start)),
            Offset(geometry.Offset.x(end), geometry.Offset.y(end)),
            strokeWidth,
            alpha = alpha,
        )
    }
}
