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

/** A path built by moving and drawing lines; e(x, y) = lineTo, starting at the origin. */
class DrawPath {
    @JvmField
    val points: MutableList<Pair<Float, Float>> = mutableListOf(0f to 0f)

    fun e(x: Float, y: Float) {
        points.add(x to y)
    }
}
