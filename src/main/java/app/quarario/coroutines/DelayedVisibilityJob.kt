package app.quarario.coroutines

import androidx.compose.material3.f3_2
import kotlinx.coroutines.delay
import state.MutableBooleanState

/** Waits for [f3_2.a], delays 500 ms, then clears the visibility flag. */
suspend fun clearVisibilityAfterDelay(sheet: f3_2, visible: MutableBooleanState) {
    sheet.a()
    // The flag stays set for 500 ms after a() returns.
    delay(500L)
    visible.value = false
}
