// Plain stand-ins for foundation layout's modifier nodes (package b0) whose placement app.animation2.DispatchingLambda
// runs (kinds 3 to 7): v0_2 and z0_2 = padding and offset nodes (o, p = x and y in dp; q and s = relative to the
// layout direction), w0_2 = the offset-in-pixels node (o gives the offset, p = relative), c1_2 = the padding-values
// node (o = the paddings), f1_2 = a row or column's placement helper over its measure result e1_2.
package b0

class v0_2(@JvmField val o: Float, @JvmField val p: Float, @JvmField val q: Boolean)

class z0_2(@JvmField val o: Float, @JvmField val p: Float, @JvmField val s: Boolean)

class w0_2(@JvmField val o: Function1<Any?, Any?>, @JvmField val p: Boolean)

class c1_2(@JvmField val o: Paddings) {
    /** Paddings in dp: a(direction) = the left one for that direction, d() = the top one. */
    class Paddings(private val start: Float, private val top: Float, private val end: Float) {
        fun a(direction: androidx.compose.ui.unit.LayoutDirection): Float =
            if (direction == androidx.compose.ui.unit.LayoutDirection.Ltr) start else end

        fun d(): Float = top
    }
}

/** A row's or column's measure result: the placeables and their positions along the main axis. */
class e1_2(@JvmField val placeables: List<r1.y0_2>, @JvmField val positions: IntArray, @JvmField val vertical: Boolean)

class f1_2 {
    /** placeHelper: each placeable at its main-axis position, [crossAxisOffset] across. */
    fun d(scope: r1.x0_2, result: e1_2, crossAxisOffset: Int, direction: androidx.compose.ui.unit.LayoutDirection) {
        result.placeables.forEachIndexed { index, placeable ->
            val main = result.positions[index]
            if (result.vertical) r1.x0_2.b(placeable, crossAxisOffset, main, 0f)
            else r1.x0_2.b(placeable, main, crossAxisOffset, 0f)
        }
    }
}
