package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

class ResetLoadingJob(
    val viewModel: QuaraRioOrderViewModel
) {
    /**
     * Only clears loadingState; other loading flags are left unchanged.
     */
    suspend fun run() {
        viewModel.loadingState.value = false
    }
}
