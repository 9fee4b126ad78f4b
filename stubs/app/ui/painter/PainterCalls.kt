// The minified Painter members that ContentPainterModifier calls (h1.b_2 is Compose's Painter): h() = its intrinsic
// size packed as d1.f_2 reads it (d1.f_2.d when it has none), g(scope, size, alpha, colorFilter) = draws it in [size]
// on the scope's Android canvas through Compose's own canvas draw scope.
package app.ui.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density

internal fun Painter.h(): Long =
    if (intrinsicSize == Size.Unspecified) d1.f_2.d else a6.f_2.L(intrinsicSize.width, intrinsicSize.height)

internal fun Painter.g(drawScope: t1.f0_2, size: Long, alpha: Float, colorFilter: e1.s_2?) {
    val painter = this
    val drawSize = Size(d1.f_2.d(size), d1.f_2.b(size))
    CanvasDrawScope().draw(Density(1f), drawScope.layoutDirection, Canvas(drawScope.b.canvas), drawSize) {
        with(painter) { draw(drawSize, alpha, colorFilter?.nativeColorFilter?.asComposeColorFilter()) }
    }
}
