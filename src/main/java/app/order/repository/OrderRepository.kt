package app.order.repository

import android.content.Context
import app.AppPreferences2
import app.BriefOrderDao
import app.OrderDao
import app.api.ApiService
import app.data2.UserRepository
import app.orderById
import app.updateOrderState
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tracking.EventTrackingManager

/**
 * The user's orders: fetched from the backend, kept in the "orders" table ([orderDao]) for the
 * screens and for use offline. The invitation calls of an order go through
 * [dataOrderRepository].
 */
class OrderRepository(
    val context: Context,
    val orderDao: OrderDao,
    val briefOrderDao: BriefOrderDao,
    val apiService: ApiService,
    val userRepository: UserRepository,
    val dataOrderRepository: app.data2.OrderRepository,
    val eventTrackingManager: EventTrackingManager,
) {
    private val mutableOrderState = MutableStateFlow<List<Order>>(emptyList())

    /** The user's active orders as last synced; empty until the first sync. */
    val orderState: StateFlow<List<Order>> = mutableOrderState.asStateFlow()

    /** The user's active orders as last synced; null until a sync has succeeded. */
    var orders: List<Order>? = null
        private set

    /**
     * Fetches the user's active orders and stores them; a failed request throws and leaves the
     * stored orders as they were.
     */
    suspend fun sync() {
        val userId = userRepository.currentUser().userId
        val response = apiService.getActiveOrders(ListActiveOrdersRequest(userId)).getOrThrow()
        val activeOrders = response.orders.orEmpty().map { it.order }
        activeOrders.forEach { orderDao.upsertOrder(it) }
        orders = activeOrders
        mutableOrderState.value = activeOrders
    }

    /** The order as the backend has it now (and stored so); the stored copy when offline. */
    suspend fun getOrder(orderId: String): Order? {
        val fetched = apiService.getOrder(orderId).getOrNull()?.order
        if (fetched != null) {
            orderDao.upsertOrder(fetched)
            return fetched
        }
        return orderDao.orderById(orderId)
    }

    /**
     * The user has seen that the order's pickup time or state changed: the stored order stops
     * flagging it. Fails when the order is not stored.
     */
    suspend fun acknowledgeOrder(orderId: String): Result<Order> {
        val stored = orderDao.orderById(orderId) ?: return Result.failure(Throwable("Can't find order"))
        val acknowledged = stored.copy(
            pickupWindowChanged = false,
            hasCollectionTimeChanged = false,
            hasCollectionStateChanged = false,
        )
        orderDao.upsertOrder(acknowledged)
        return Result.success(acknowledged)
    }

    /** Remembers that the user has seen this order in its final state. */
    fun markOrderSeen(orderId: String) {
        val seen = AppPreferences2.settings.getStringSet(SEEN_ORDERS_KEY, emptySet()).orEmpty()
        AppPreferences2.settings.edit().putStringSet(SEEN_ORDERS_KEY, seen + orderId).apply()
    }

    /**
     * Cancels the order; once the backend agrees the stored order is marked cancelled. Null when
     * the request failed.
     */
    suspend fun cancelOrder(orderId: String): CancelOrderState? {
        val state = apiService.cancelOrder(orderId, CancelOrderRequest()).getOrNull()?.state
        if (state == CancelOrderState.SUCCESS) {
            orderDao.updateOrderState(orderId, OrderState.CANCELLED, false)
        }
        return state
    }

    companion object {
        const val SEEN_ORDERS_KEY = "seenOrderIds"
    }
}
