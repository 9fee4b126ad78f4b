// Plain stand-in for the minified androidx.compose.ui.node.LayoutNodeDrawScope (t1.f0_2) over an Android canvas:
// f() = the size drawn in (packed floats, width in the high bits), b = the canvas draw scope (its c.a = the draw
// transform, d = translate), a() = drawContent, which draws what the node wraps.
package t1

import android.graphics.Canvas

class f0_2(
    @JvmField val b: CanvasDrawScope,
    private val size: Long,
    val layoutDirection: l2.k_2,
    private val content: () -> Unit,
) {
    fun f(): Long = size

    fun a() = content()

    class CanvasDrawScope(@JvmField val canvas: Canvas) {
        @JvmField
        val c = DrawContext(canvas)
    }

    class DrawContext(canvas: Canvas) {
        @JvmField
        val a = DrawTransform(canvas)
    }

    class DrawTransform(private val canvas: Canvas) {
        fun d(dx: Float, dy: Float) = canvas.translate(dx, dy)
    }
}
