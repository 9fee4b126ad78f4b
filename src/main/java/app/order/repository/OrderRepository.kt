package app.order.repository

import kotlinx.coroutines.Job
import com.app.tgtg.model.remote.order.OrderRatingItem
import okhttp3.ResponseBody
import android.content.Context
import app.AppPreferences2
import app.BriefOrderDao
import app.OwnerListAction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.OrderDao
import app.api.ApiService
import app.data2.UserRepository
import app.exception.ApiException
import app.orderById
import app.orderByInvitationId
import app.updateOrderState
import app.activeOrders
import app.updateBriefOrder
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.order.MonthlyOrders
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.response.PaymentResponse
import kotlinx.coroutines.cancelAndJoin
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.RedeemState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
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

    /** The accepted invitation's code, kept on the device. */
    val localDataSource = OrderLocalDataSource(context)

    /** The user's active orders as last synced; empty until the first sync. */
    val orderState: StateFlow<List<Order>> = mutableOrderState.asStateFlow()

    /**
     * Brief forms of the user's active orders as last synced (store, item, state); null until a
     * sync has succeeded.
     */
    var orders: List<BriefOrder>? = null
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
        orders = activeOrders.map { BriefOrder.orderToBriefOrder(userId, it) }
        mutableOrderState.value = activeOrders
    }

    /**
     * Syncs the active orders again; a failed request is returned, not thrown. [hasOptedIn] is set
     * when the refresh follows the user's opt-in; the orders are fetched the same way.
     */
    suspend fun refreshOrders(hasOptedIn: Boolean = false): Result<Unit> = runCatching { sync() }

    /**
     * The order as the backend has it now, stored on success. With an [invitationId] the order is
     * the one shared through that invitation. When the request fails the stored copy is given,
     * and the request's error when there is none.
     */
    suspend fun fetchOrder(orderId: String?, invitationId: String? = null): Result<Order> {
        val result = when {
            invitationId != null -> apiService.getInvitationOrder(invitationId).map { it.order }
            orderId != null -> apiService.getOrder(orderId).map { it.order }
            else -> return Result.failure(Throwable("Can't find order"))
        }
        result.onSuccess { orderDao.upsertOrder(it) }
        val error = result.exceptionOrNull() ?: return result
        val stored = if (invitationId != null) orderDao.orderByInvitationId(invitationId) else orderDao.orderById(orderId!!)
        return if (stored != null) Result.success(stored) else Result.failure(error)
    }

    /** [fetchOrder], or null when neither the backend nor the store has the order. */
    suspend fun fetchOrderOrNull(orderId: String): Order? = fetchOrder(orderId).getOrNull()

    /**
     * The user shows the order as collected: the backend redeems it and the stored order becomes
     * REDEEMED. Gives the order on screen ([currentOrderId], else the redeemed one) as it is now;
     * fails when the request fails or the backend does not redeem the order.
     */
    suspend fun markCollected(orderId: String, currentOrderId: String?): Result<Order> =
        confirm(orderId, currentOrderId, false)

    /**
     * [markCollected], with the redeem request's [legacyVerification] flag: the backend redeems
     * the order and the stored order becomes REDEEMED.
     */
    @JvmName("confirm")
    suspend fun confirm(orderId: String, currentOrderId: String?, legacyVerification: Boolean): Result<Order> {
        val response = apiService.redeemOrder(orderId, RedeemOrderRequest(legacyVerification)).getOrElse { return Result.failure(it) }
        if (response.state != RedeemState.SUCCESS) {
            return Result.failure(ApiException("ORDER_NOT_REDEEMABLE", null, null))
        }
        orderDao.updateOrderState(orderId, OrderState.REDEEMED, false)
        return fetchOrder(currentOrderId ?: orderId)
    }

    /** Where the pickup document of a charity order can be downloaded. */
    suspend fun fetchPickupDocument(orderId: String): Result<CharityPickupDocumentResponse> =
        apiService.getCharityPickupDocument(orderId)

    /** The order as the backend has it now (and stored so); the stored copy when offline. */
    suspend fun getOrder(orderId: String): Order? = fetchOrder(orderId).getOrNull()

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
    /** The rating being sent, kept so that it outlives the rating screen. */
    var ratingJob: Job? = null

    /** Sends the rating of a collected order, with the "would buy again" answer. */
    suspend fun rateOrder(orderId: String, rating: OrderRatingItem, wouldBuyAgain: Boolean?): Result<ResponseBody> =
        apiService.rateOrder(orderId, rating.copy(wouldBuyAgain = wouldBuyAgain))

    suspend fun cancelOrder(orderId: String): CancelOrderState? {
        val state = apiService.cancelOrder(orderId, CancelOrderRequest()).getOrNull()?.state
        if (state == CancelOrderState.SUCCESS) {
            orderDao.updateOrderState(orderId, OrderState.CANCELLED, false)
        }
        return state
    }

    /** [fetchOrder] under its short name. */
    @JvmName("fetch")
    suspend fun fetch(orderId: String?, invitationId: String?): Result<Order> = fetchOrder(orderId, invitationId)

    /** [fetchOrder], or null when neither the backend nor the store has the order. */
    suspend fun load(orderId: String): Order? = fetchOrder(orderId).getOrNull()

    /** The stored order, and the backend's when none is stored. */
    @JvmName("detail")
    suspend fun detail(orderId: String): Result<Order> =
        orderDao.orderById(orderId)?.let { Result.success(it) } ?: fetchOrder(orderId)

    /** The backend's answer for the order, its order stored; null when the request fails. */
    suspend fun fetchResult(orderId: String): OrderResult? {
        val result = apiService.getOrder(orderId).getOrNull() ?: return null
        orderDao.upsertOrder(result.order)
        return result
    }

    /** Stores the order as given. */
    suspend fun save(order: Order) {
        orderDao.upsertOrder(order)
    }

    /** The stored orders among [orderIds], in that order. */
    suspend fun list(orderIds: List<String>): List<Order> = orderIds.mapNotNull { orderDao.orderById(it) }

    /** How many active orders are stored. */
    suspend fun count(): Int = orderDao.activeOrders().size

    /**
     * The stored active orders, each read again from the backend when [refresh] (the stored copy
     * when that fails).
     */
    suspend fun batch(refresh: Boolean): List<Order> {
        val stored = orderDao.activeOrders()
        if (!refresh) return stored
        return stored.map { fetchOrder(it.orderId).getOrDefault(it) }
    }

    /** The stored active orders become the synced ones, and their brief forms are stored (offline). */
    suspend fun update() {
        val userId = userRepository.currentUser().userId
        val stored = orderDao.activeOrders()
        val brief = stored.map { BriefOrder.orderToBriefOrder(userId, it) }
        brief.forEach { briefOrderDao.updateBriefOrder(it) }
        orders = brief
        mutableOrderState.value = stored
    }

    /** The order's state and payment as the backend has them. */
    @JvmName("status")
    suspend fun status(orderId: String): Result<OrderInfo> = apiService.getOrderStatus(orderId)

    /** The payment of the order, through the payment id its status gives. */
    @JvmName("payment")
    suspend fun payment(orderId: String): Result<PaymentResponse> {
        val paymentId = status(orderId).getOrElse { return Result.failure(it) }.paymentId
            ?: return Result.failure(Throwable("Order has no payment"))
        return apiService.getPayment(paymentId)
    }

    /** Has the backend mail the order's confirmation (its receipt) to [email], or to the user's address. */
    @JvmName("receipt")
    suspend fun receipt(orderId: String, email: String?): Result<ResponseBody> =
        apiService.sendOrderConfirmedEmail(orderId, OrderConfirmedEmailRequest(email))

    /**
     * Cancels the order for a refund: true once the backend has it cancelled, now or before
     * (ALREADY_CANCELLED), and the stored order is marked so.
     */
    suspend fun refund(orderId: String): Boolean {
        val state = cancelOrder(orderId)
        if (state == CancelOrderState.ALREADY_CANCELLED) {
            orderDao.updateOrderState(orderId, OrderState.CANCELLED, false)
        }
        return state == CancelOrderState.SUCCESS || state == CancelOrderState.ALREADY_CANCELLED
    }

    /** Every page of the user's past orders, by month. */
    suspend fun history(userId: String?): List<MonthlyOrders> {
        val months = mutableListOf<MonthlyOrders>()
        var page = 0
        do {
            val response = apiService.listOrders(ListOrdersRequest(userId, SingleBucketPaging(page++, HISTORY_PAGE_SIZE))).getOrThrow()
            months += response.orders.orEmpty()
        } while (response.hasMore == true)
        return months
    }

    /**
     * Replaces the stored brief orders (the "brieforder" table) by the brief forms of every order
     * of the user, ended ones too; a failed request throws and leaves the stored ones.
     */
    suspend fun storeBriefOrders() {
        val userId = userRepository.currentUser().userId
        val brief = history(userId).flatMap { it.orderList.orEmpty() }.map { BriefOrder.orderToBriefOrder(userId, it.order) }
        suspendCoroutineUninterceptedOrReturn<Any?> { OwnerListAction(briefOrderDao, brief).invoke(it) }
    }

    /** Stops the rating being sent, if any, and waits until it has stopped. */
    @JvmName("cancel")
    suspend fun cancel(): Result<Unit> = runCatching { ratingJob?.cancelAndJoin() }

    companion object {
        const val SEEN_ORDERS_KEY = "seenOrderIds"
        const val HISTORY_PAGE_SIZE = 20
    }
}
