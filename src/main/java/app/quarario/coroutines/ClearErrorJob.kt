/*
 * Offers two ways to set the view model's errorState back to false: an extension function and a
 * wrapper class.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun QuaraRioOrderViewModel.clearError() {
    errorState.value = false
}

class ClearErrorJob(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun run() {
        viewModel.errorState.value = false
    }
}
