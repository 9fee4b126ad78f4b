// Stand-in for Compose UI's minified content draw scope as a draw-with-content lambda takes it: the content it wraps,
// drawn by drawContent, and the draw scope (canvasScope) that it draws more on.
package drawing

import androidx.compose.ui.graphics.drawscope.DrawScope

interface ContentDrawer {
    val canvasScope: DrawScope

    fun drawContent()
}
