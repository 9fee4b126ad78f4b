// Minified Compose node name (package node) for app/actions: LayoutDrawScope = the draw scope a drawWithContent
// block gets, over the served ContentDrawScope: drawContent(), toPx(dp) and size() (packed, as geometry.Offset packs).
package node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class LayoutDrawScope(@JvmField val scope: ContentDrawScope) {
    fun drawContent() = scope.drawContent()

    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    fun size(): Long = geometry.Offset.of(scope.size.width, scope.size.height)
}
