/*
 * Loads an order through the invitation repository and publishes it, either as fetched or marked
 * COLLECTION_DELEGATED. loadingState is raised first and lowered on every finished path. With
 * delegation, the DelegationStarted and DelegationFinished events bracket a two-second pause that
 * follows the store and publish steps.
 */
package app.quarario.coroutines

import app.exception.ApiException
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.delay

suspend fun collectOrderAction(
    viewModel: QuaraRioOrderViewModel,
    orderIdProp: String,
    useDelegation: Boolean,
) {
    viewModel.loadingState.value = true
    viewModel.invitationRepository.getOrderOrNull(orderIdProp)
        .onSuccess { order ->
            if (!useDelegation) {
                viewModel.orderState.value = order
                viewModel.scheduleCollectionReminders(order)
                viewModel.loadingState.value = false
            } else {
                viewModel.delegateEvent.value = DelegationStarted
                val delegatedOrder = order.copy(state = OrderState.COLLECTION_DELEGATED)
                // The delegated copy is stored before orderState changes, so observers never see a
                // state the DAO lacks.
                viewModel.orderRepository.orderDao.upsertOrder(delegatedOrder)
                viewModel.orderState.value = delegatedOrder
                delay(2000L)
                viewModel.delegateEvent.value = DelegationFinished
                viewModel.scheduleCollectionReminders(order)
                viewModel.loadingState.value = false
            }
        }
        .onFailure { e ->
            if (e is ApiException && e.errorCode == "UNAUTHORIZED") {
                viewModel.unauthorizedState.value = true
            } else {
                viewModel.errorEvents.emit(e)
            }
            viewModel.loadingState.value = false
        }
}
