package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import kotlinx.coroutines.delay

// Waits a second before every value but the first, then raises the flag once the threshold is reached.
internal suspend fun countdownCoroutine(
    remainingSeconds: Long,
    initialSeconds: Long,
    thresholdSeconds: Long,
    viewModel: QuaraRioOrderViewModel,
) {
    // The first value equals initialSeconds, so it is handled without waiting.
    if (remainingSeconds != initialSeconds) {
        delay(1000L)
    }
    // Emits true on every value at or below the threshold, not only the first.
    if (remainingSeconds <= thresholdSeconds) {
        viewModel.tooltipSeenState.emit(true)
    }
}
