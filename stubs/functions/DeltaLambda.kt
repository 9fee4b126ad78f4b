// A merged delta lambda of foundation's scroll states under its minified name: kind 7 consumes a scroll delta on
// app/ui3/ListScrollState (as foundation's ScrollState does: the position stays within 0 and the maximum, the
// fraction of a pixel is kept for the next delta, and an unclamped delta is consumed whole).
package functions

import app.ui3.ListScrollState
import kotlin.math.roundToInt

class DeltaLambda(private val kind: Int, private val state: ListScrollState) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val absolute = state.firstVisibleItemIndex.intValue() + delta + state.lastDelta
        val newValue = absolute.coerceIn(0f, state.maxScroll.intValue().toFloat())
        val changed = absolute != newValue
        val consumed = newValue - state.firstVisibleItemIndex.intValue()
        val consumedInt = consumed.roundToInt()
        state.firstVisibleItemIndex.setIntValue(state.firstVisibleItemIndex.intValue() + consumedInt)
        state.lastDelta = consumed - consumedInt
        return if (changed) consumed else delta
    }
}
