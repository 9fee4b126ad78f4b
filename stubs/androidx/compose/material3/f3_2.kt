// Stand-in for material3's SheetState (minified f3_2): the sheet's value in a drag state c (c.b is confirmValueChange), a() hides the sheet, expand() opens it.
package androidx.compose.material3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope

class f3_2(confirmValueChange: (g3_2) -> Boolean = { true }, initialValue: g3_2 = g3_2.Hidden) {
    /** The drag state of the sheet: its current value and the check a new value must pass. */
    class DragState(val b: (g3_2) -> Boolean, initialValue: g3_2) {
        var currentValue by mutableStateOf(initialValue)
    }

    val c = DragState(confirmValueChange, initialValue)

    val currentValue: g3_2 get() = c.currentValue

    /** Hides the sheet. */
    suspend fun a() {
        if (c.b(g3_2.Hidden)) c.currentValue = g3_2.Hidden
    }

    /** Opens the sheet fully. */
    suspend fun expand() {
        c.currentValue = g3_2.Expanded
    }
}

// Stand-in for material3's SheetValue (minified g3_2).
enum class g3_2 { Hidden, Expanded, PartiallyExpanded }

// Stand-in for material3's minified launcher lambda (g1_2) that expands a sheet in a coroutine.
class g1_2(private val sheet: f3_2, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.expand()
    }
}
