/*
 * Refreshes an order from the order repository and publishes it. Offered or delegated collections
 * also fetch the invitation, and redeemed orders record whether the current user redeemed them. On
 * each success, a brief of the order is updated and reminders are rescheduled. loadingState falls
 * on both outcomes.
 */
package app.quarario.coroutines

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.launch

suspend fun refreshOrderAction(
    viewModel: QuaraRioOrderViewModel,
    orderIdProp: String,
) {
    viewModel.loadingState.value = true
    viewModel.orderRepository.fetchOrder(orderIdProp)
        .onSuccess { order ->
            viewModel.orderState.value = order

            if (order.state == OrderState.COLLECTION_OFFERED ||
                order.state == OrderState.COLLECTION_DELEGATED) {
                // Launched instead of awaited, so the invitation fetch and its own loadingState
                // changes run alongside the rest of this method.
                viewModel.viewModelScope.launch {
                    delegateCollectionAction(viewModel, orderIdProp)
                }
            }

            if (order.state == OrderState.REDEEMED) {
                // Left at its previous value for any state other than REDEEMED.
                viewModel.isFromOrder =
                    order.redeemingUserId == viewModel.userRepository.user.userId
            }

            val briefOrder = BriefOrder.orderToBriefOrder(viewModel.userRepository.user.userId, order)
            // Also launched, so the brief update may finish after loadingState is lowered.
            viewModel.viewModelScope.launch {
                viewModel.runOrderBriefUpdate(briefOrder)
            }

            viewModel.scheduleCollectionReminders(order)
            viewModel.loadingState.value = false
        }
        .onFailure { e ->
            viewModel.errorEvents.emit(e)
            viewModel.loadingState.value = false
        }
}
