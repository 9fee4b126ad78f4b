package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.order.OrderState
import app.actions.ContextHelper
import app.OrderWriteTask
import app.db

/** Marks the current order as active, stores it and publishes the new state. */
suspend fun QuaraRioOrderViewModel.activateOrder() {
    // With no current order nothing is stored, published or scheduled.
    val current = orderFlow.value ?: return
    val order = current.copy(state = OrderState.ACTIVE)
    val orderDao = orderRepository.orderDao
    // The write is made before the state is published and reminders are scheduled.
    ContextHelper.runInTransaction(orderDao.db, OrderWriteTask(orderDao, order, 2))
    orderState.value = order
    scheduleCollectionReminders(order)
    loadingState.value = true
    pickupState.value = false
}
