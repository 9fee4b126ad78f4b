package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

/**
 * Clears only the error flag and leaves the loading state unchanged.
 */
internal suspend fun QuaraRioOrderViewModel.clearError() {
    errorState.value = false
}
