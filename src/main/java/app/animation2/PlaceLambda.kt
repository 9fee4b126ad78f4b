package app.animation2

import kotlin.jvm.internal.Lambda

/**
 * Placement step of a layout; kind 1 places [placeable] at the offset kept in [state].
 */
class PlaceLambda(private val placeable: r1.y0_2, private val kind: Int, private val state: LayoutState) :
    Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        placeable.placedX = state.offsetX
        placeable.placedY = state.offsetY
    }
}
