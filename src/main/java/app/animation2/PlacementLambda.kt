package app.animation2

import kotlin.jvm.internal.Lambda

/**
 * Placement step of a layout; kind 5 places [placeable] at the layout's origin.
 */
class PlacementLambda(private val placeable: r1.y0_2, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        placeable.placedX = 0
        placeable.placedY = 0
    }
}
