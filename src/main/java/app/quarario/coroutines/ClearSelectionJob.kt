/*
 * Clears the view model's held invitation id, then sets selectionState to false.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

class ClearSelectionJob(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun run() {
        viewModel.invitationIdValue = null
        viewModel.selectionState.value = false
    }
}
