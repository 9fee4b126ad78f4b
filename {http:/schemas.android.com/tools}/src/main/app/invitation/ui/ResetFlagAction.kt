package app.invitation.ui

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flagState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Every mode clears the flag.
        flagState.value = when (mode) {
            0 -> false
            else -> false
        }
    }
}
