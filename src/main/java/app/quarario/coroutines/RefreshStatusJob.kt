/*
 * Resets the view model's refreshState to false and does nothing else.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

class RefreshStatusJob(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun run() {
        viewModel.refreshState.value = false
    }
}
