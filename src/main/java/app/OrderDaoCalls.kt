@file:JvmName("OrderDaoCalls")

package app

import androidx.room.RoomDatabase
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState

/*
 * Typed Kotlin calls of the Java OrderDao: its methods taking a Continuation are suspend
 * functions to Kotlin, but answer Any?.
 */

@Suppress("UNCHECKED_CAST")
suspend fun OrderDao.activeOrders(): List<Order> = getActiveOrders() as List<Order>

suspend fun OrderDao.orderById(orderId: String): Order? = getOrderById(orderId) as Order?

suspend fun OrderDao.orderByInvitationId(invitationId: String): Order? = getOrderByInvitationId(invitationId) as Order?

/** Sets the stored order's state (see CoroutineUtils.stateChangeById) and returns it. */
suspend fun OrderDao.updateOrderState(orderId: String, state: OrderState, needsSync: Boolean): Order? =
    CoroutineUtils.stateChangeById(this, orderId, state, needsSync)

/** The order database, under the name the order screen's helpers use. */
val OrderDao.db: RoomDatabase get() = database

/** Writes the brief order over the stored one with its orderId. */
fun BriefOrderDao.updateBriefOrder(order: BriefOrder) {
    updateWriter.write(order)
}

/** Runs a statement of the orders table that takes one order id (kinds 3 and 4 delete that order). */
operator fun OrderStateQuery.invoke(orderId: String?) {
    val statement = acquire()
    try {
        if (orderId == null) statement.bindNull(1) else statement.bindString(1, orderId)
        statement.executeUpdateDelete()
    } finally {
        release(statement)
    }
}

/** Deletes the stored brief orders of the invitation [invitationId]. */
fun BriefOrderDao.deleteOrderRecord(invitationId: String?) {
    val statement = deleteQuery.acquire()
    try {
        if (invitationId == null) statement.bindNull(1) else statement.bindString(1, invitationId)
        statement.executeUpdateDelete()
    } finally {
        deleteQuery.release(statement)
    }
}
