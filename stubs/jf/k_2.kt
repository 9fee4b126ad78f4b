// Stand-in for the minified merged composable statics of jf.k_2, as app.ui.screens.ScreenContent and app/actions call
// them.
// K = rememberConstraintLayoutMeasurePolicy(scope, remeasure flag, measurer): the measure policy (each child measured
// in the constraints and placed at the start, the layout as large as its largest child) and the request to measure
// again (flips the flag). i draws [text] (at most [lineLimit] lines, at least [linesRows]) through the Text
// stand-in, tappable to [onClick] while [enabled]; each layout result goes to [onAction]. [onDismiss] is the caller's
// and nothing in the text itself calls it. l = the row of rating stars (app.ui.compose.CardContent);
// o = a page's loading indicator.
package jf

import androidx.compose.ui.layout.MeasurePolicy

object k_2 {
    @JvmStatic
    fun K(scope: p2.p_2, remeasure: o0.i1_2<Boolean>, measurer: p2.v_2, composer: o0.i_2): Pair<MeasurePolicy, Function0<Unit>> {
        val policy = MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
                placeables.forEach { it.place(0, 0) }
            }
        }
        return Pair(policy, { remeasure.value = !remeasure.value })
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        modifier: z0.m_2, text: String, lineLimit: Int, linesRows: Int, onDismiss: Function0<*>,
        onAction: Function1<*, *>, onClick: Function0<*>, enabled: Boolean, composer: o0.i_2, changed: Int,
        defaults: Int,
    ) {
        val tappable = if (enabled) androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28) else modifier
        androidx.compose.material3.p5_2.b(text, tappable, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true,
            lineLimit, linesRows, onAction as Function1<Any?, Any?>, null, composer, 0, 0, 0)
    }

    /**
     * The row of rating stars: [rating] of them lit; a tap on star n hands n to [onRatingChanged]. Colours left to
     * their defaults ([defaults] bits 4 and 8) take the rating card's.
     */
    @JvmStatic
    fun l(modifier: z0.m_2?, rating: Int, activeColor: Long, inactiveColor: Long, onRatingChanged: (Any?) -> Any?,
          composer: o0.i_2, changed: Int, defaults: Int) {
        val active = if (defaults and 4 != 0) app.ui.theme.ColorPalette.Color21 else activeColor
        val inactive = if (defaults and 8 != 0) app.ui.theme.ColorPalette.Color21 else inactiveColor
        app.ui.compose.CardContent.create(modifier, rating, active, inactive, onRatingChanged, composer as o0.x_2, changed, 0)
    }

    /** The loading indicator laid over a page while it loads, an indeterminate progress bar across it. */
    @JvmStatic
    fun o(composer: o0.i_2, changed: Int) {
        androidx.compose.material3.q2_2.a(Float.NaN, androidx.compose.foundation.layout.c_2.e(z0.j_2.c), 0L, 0L, 0, composer, 0, 0)
    }
}
