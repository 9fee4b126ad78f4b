package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

class ClearErrorJob(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun run() {
        // Clears the region-miss flag set by load; nothing is refetched.
        viewModel.errorState.value = false
    }
}
