// Stand-in for a minified Compose measure policy holder (x.g1_2): f = a popup's policy, each child measured in the
// constraints and placed at the corner, the popup as large as its largest child.
package x

import androidx.compose.ui.layout.MeasurePolicy

object g1_2 {
    @JvmField
    val f: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth,
            placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
