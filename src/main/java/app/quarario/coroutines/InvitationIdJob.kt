/*
 * Reloads the current invitation by its id and publishes it on success, or sends failures to the
 * unauthorized state or the error reporter. Nothing happens when invitationFlow holds no
 * invitation, and orderLoadingState is raised only after that check.
 */
package app.quarario.coroutines

import androidx.lifecycle.viewModelScope
import app.exception.ApiException
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.invitation.Invitation
import kotlinx.coroutines.launch

class InvitationIdJob(
    val viewModel: QuaraRioOrderViewModel
) {
    suspend fun run() {
        val inviId = viewModel.invitationFlow.value?.id ?: return
        viewModel.orderLoadingState.value = true
        val resultB = viewModel.invitationRepository.fetchOrderHistory(inviId)
        if (resultB.isSuccess) {
            val result = resultB.getOrNull() as Invitation
            viewModel.invitationState.value = result
            // activateOrder runs in its own viewModelScope coroutine, so run does not wait for it
            // to finish.
            viewModel.viewModelScope.launch {
                viewModel.activateOrder()
            }
        }
        val exResult = resultB.exceptionOrNull() ?: return
        if (exResult is ApiException && exResult.errorCode == "UNAUTHORIZED") {
            viewModel.unauthorizedState.value = true
        } else {
            viewModel.errorReporter.emit(exResult)
        }
        viewModel.orderLoadingState.value = false
    }
}
