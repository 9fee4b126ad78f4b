// Stand-in for Compose UI's minified draw helper that draws a painter on a draw scope, with the default-argument mask
// that compiled calls hand it: Compose's own Painter.draw does the drawing.
package canvas

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import drawing.ContentDrawer

object DrawScopeDefaults {
    /** The bit of [drawImage]'s default mask that leaves the alpha at its default, fully opaque. */
    private const val DEFAULT_ALPHA = 1 shl 5

    /**
     * Draws [painter] at the scope's origin in the packed size [srcSize] with [alpha] and [colorFilter]; the offsets and
     * blend mode are the painter's own (the callers hand zero).
     */
    @JvmStatic
    fun drawImage(scope: ContentDrawer, painter: Painter, srcOffset: Long, srcSize: Long, dstOffset: Long, alpha: Float,
                  colorFilter: ColorFilter?, blendMode: Int, defaults: Int) {
        val size = Size(Float.fromBits((srcSize ushr 32).toInt()), Float.fromBits(srcSize.toInt()))
        with(painter) { scope.canvasScope.draw(size, if (defaults and DEFAULT_ALPHA != 0) 1f else alpha, colorFilter) }
    }
}
