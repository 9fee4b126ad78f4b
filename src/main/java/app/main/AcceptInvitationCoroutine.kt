/*
 * Stores an invitation code locally, but only after fetching the order summary for that code
 * succeeded, writing on the data source's own dispatcher.
 */
package app.main

import com.app.tgtg.activities.main.MainActivityViewModel
import kotlinx.coroutines.withContext

suspend fun MainActivityViewModel.acceptInvitation(code: String) {
    if (invitationRepository.fetchOrderSummary(code).isFailure) return
    val localDataSource = orderRepository.localDataSource
    withContext(localDataSource.dispatcher) {
        localDataSource.setCurrentInvitationCode(code)
    }
}
