package app.invitation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Pauses for 4 seconds then sets [showCalendarPopup] to false.
 */
suspend fun HideAfterDelay(showCalendarPopup: MutableState<Boolean>) {
    // If the calling coroutine is cancelled during the delay, the state is left unchanged.
    delay(timeMillis = 4000L)
    showCalendarPopup.value = false
}
