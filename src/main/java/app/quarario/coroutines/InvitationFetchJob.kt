/*
 * Fetches an order summary. On success it deletes the matching brief-order row and order row, each
 * in its own Room transaction, then clears loading and marks loading complete.
 */
package app.quarario.coroutines

import androidx.room.withTransaction
import app.deleteOrderRecord
import app.invoke
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel

internal suspend fun QuaraRioOrderViewModel.runInvitationFetch(orderId: String) {
    isLoading.value = true
    val result = invitationRepository.fetchOrderSummary(orderId)

    result.onSuccess { invitation ->
        daoBriefOrder.database.withTransaction {
            daoBriefOrder.deleteOrderRecord(invitation.id)
        }
        orderDao.database.withTransaction {
            orderDao.deleteOrderById(invitation.id)
        }
        isLoading.value = false
        loadingComplete.value = true
    }

    // A failure only clears loading; loadingComplete is left unchanged.
    if (result.exceptionOrNull() != null) {
        isLoading.value = false
    }
}
