package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

/**
 * Clears only the loading flag, leaving the error and completion states untouched.
 */
internal suspend fun QuaraRioOrderViewModel.resetLoading() {
    isLoading.value = false
}
