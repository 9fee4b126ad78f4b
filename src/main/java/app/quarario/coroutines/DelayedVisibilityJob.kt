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

/** The launcher lambda of [clearVisibilityAfterDelay]: hides [sheet], then clears [visible] 500 ms later. */
class DelayedVisibilityJob(private val sheet: f3_2, private val visible: state.MutableValue,
                           @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sheet.a()
        kotlinx.coroutines.delay(500L)
        visible.value = false
    }
}
