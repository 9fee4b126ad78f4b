// Stand-ins for minified Compose drawing classes (package g1): f_2 = DrawScope (s = dp to px, f = packed size,
// f0 = drawPath), e_2 = its static drawLine helper, j_2 = Stroke.
package g1

/** DrawScope: what a draw callback draws into. */
interface f_2 {
    /** Converts [dp] to pixels at the scope's density. */
    fun s(dp: Float): Float

    /** The packed size (see d1.f_2) of the drawing area. */
    fun f(): Long

    /** Draws [path] in [color] with [alpha] and [style]. */
    fun f0(path: DrawPath, color: Long, alpha: Float, style: j_2, colorFilter: Any?, blendMode: Int)

    /** Draws a line from [start] to [end] (packed offsets). */
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)

    /** drawContext: a() is the canvas drawn into. */
    fun x(): DrawContext
}

class DrawContext(private val canvas: TextCanvas) {
    fun a(): TextCanvas = canvas
}

/** The canvas a text field draws on, over Android's: j = drawPath, i = save, q = clipRect, g = restore. */
class TextCanvas(@JvmField val canvas: android.graphics.Canvas) {
    fun j(path: DrawPath, paint: Any?) {
        canvas.drawPath(path.a, paint as android.graphics.Paint)
    }

    fun i() {
        canvas.save()
    }

    fun q(rect: d1.d_2, clipOp: Int) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom)
    }

    fun g() {
        canvas.restore()
    }
}

/** DrawStyle. */
interface g_2

/** Fill: a = the instance. */
class i_2 private constructor() : g_2 {
    companion object {
        @JvmField
        val a = i_2()
    }
}

object e_2 {
    /** drawLine with defaults: [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun f(scope: f_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
        scope.drawLine(color, start, end, strokeWidth, cap)
    }
}

/** Stroke: width, miter limit, cap, join and an optional path effect; [mask] marks defaulted arguments. */
class j_2(
    @JvmField val width: Float,
    @JvmField val miter: Float,
    @JvmField val cap: Int,
    @JvmField val join: Int,
    @JvmField val pathEffect: e1.h_2?,
    mask: Int,
)

/** A path built by moving and drawing lines; e(x, y) = lineTo, starting at the origin. Also AndroidPath (e1.g_2):
 * a = the Android path it draws into, d = the matrix it is transformed by. */
class DrawPath(@JvmField val a: android.graphics.Path) {
    @JvmField
    val points: MutableList<Pair<Float, Float>> = mutableListOf(0f to 0f)

    @JvmField
    val d = android.graphics.Matrix()

    constructor() : this(android.graphics.Path())

    fun e(x: Float, y: Float) {
        points.add(x to y)
        a.lineTo(x, y)
    }
}
