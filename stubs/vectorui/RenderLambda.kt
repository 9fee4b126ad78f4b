// Stand-in for Compose UI's minified merged lambda of the vector painter (kind 6: the vector's composition content),
// which runs the vector's content with its tree's viewport.
package vectorui

import functions.ContentBlock
import kotlin.jvm.internal.Lambda
import ui.bridge.VectorPainter

class RenderLambda(@JvmField val content: ContentBlock, @JvmField val kind: Int, @JvmField val painter: VectorPainter) :
    Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        content.invoke(painter.group.viewportWidth, painter.group.viewportHeight, composer, 0)
}
