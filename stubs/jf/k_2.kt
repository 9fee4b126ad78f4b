// Stand-in for the minified merged composable statics of jf.k_2, as app.ui.screens.ScreenContent calls them.
// K = rememberConstraintLayoutMeasurePolicy(scope, remeasure flag, measurer): the measure policy (each child measured
// in the constraints and placed at the start, the layout as large as its largest child) and the request to measure
// again (flips the flag).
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
}
