/*
 * Fetches the pickup invitation for an order. When the invitation is ACCEPTED, the order already
 * in orderFlow is marked COLLECTION_DELEGATED in the DAO and in orderState. The invitation is
 * published whatever its state, and loadingState falls on both outcomes.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.OrderState

suspend fun delegateCollectionAction(
    viewModel: QuaraRioOrderViewModel,
    orderIdProp: String,
) {
    viewModel.loadingState.value = true
    viewModel.invitationRepository.fetchPickupOrder(orderIdProp)
        .onSuccess { invitation ->
            if (invitation.state == InvitationState.ACCEPTED) {
                val currentOrder = viewModel.orderFlow.value
                // With no order loaded yet, the invitation is still published but nothing is
                // written.
                if (currentOrder != null) {
                    val updatedOrder = currentOrder.copy(state = OrderState.COLLECTION_DELEGATED)
                    viewModel.orderRepository.orderDao.upsertOrder(updatedOrder)
                    viewModel.orderState.value = updatedOrder
                }
            }
            viewModel.invitationState.value = invitation
            viewModel.loadingState.value = false
        }
        .onFailure { e ->
            viewModel.errorEvents.emit(e)
            viewModel.loadingState.value = false
        }
}
