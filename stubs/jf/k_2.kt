// Stand-in for the minified merged composable statics of jf.k_2, as app.ui.screens.ScreenContent and app/actions call
// them.
// K = rememberConstraintLayoutMeasurePolicy(scope, remeasure flag, measurer): the measure policy (each child measured
// in the constraints and placed at the start, the layout as large as its largest child) and the request to measure
// again (flips the flag). i draws [text] (at most [lineLimit] lines, at least [linesRows]) through the Text
// stand-in, tappable to [onClick] while [enabled]; each layout result goes to [onAction]. [onDismiss] is the caller's
// and nothing in the text itself calls it.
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
}
