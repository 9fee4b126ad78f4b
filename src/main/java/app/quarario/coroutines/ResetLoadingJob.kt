/*
 * The extension sets isLoading to false, while ResetLoadingJob.run sets loadingState, a different
 * field of the view model.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun QuaraRioOrderViewModel.resetLoading() {
    isLoading.value = false
}

class ResetLoadingJob(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun run() {
        viewModel.loadingState.value = false
    }
}
