package com.app.tgtg.activities.orderview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.LoyaltyCardResponse
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import app.util.ErrorResult
import app.order.repository.OrderRepository
import app.AppPreferences2
import kotlinx.coroutines.launch
import app.api.ApiService
import charity.CharityRepository
import app.data2.UserRepository
import tracking.EventTrackingManager
import tracking.TrackingEvent

class OrderViewModel(
    private val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val apiService: ApiService,
    val charityRepository: CharityRepository
) : ViewModel() {

    var origin: String? = null

    var selectedTimestamp: Long? = null

    private val orderState: Lazy<MutableLiveData<Order>> = lazy { MutableLiveData<Order>() }
    /**
     * This must stay below orderState. Reading orderLiveData forces the lazy, so order and
     * orderLiveData are one instance.
     */
    val order: MutableLiveData<Order> = orderLiveData
    val events: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }


    val eventLiveData: MutableLiveData<Any>
        get() = events

    /** The shown order, as the fetch task fills it. */
    val loadedOrder: MutableLiveData<Order>
        get() = order

    /**
     * Null when the saved state has no "ORDERID" entry.
     */
    val currentOrderId: String?
        get() = savedStateHandle.get<String>("ORDERID")

    val orderLiveData: MutableLiveData<Order>
        get() = orderState.value

    val isCharityOrder: Boolean
        get() = order.value?.orderType == OrderType.CHARITY


    /** The id of the order the screen was opened for ("ORDERID"), null when there is none. */
    @get:JvmName("savedOrderIdValue")
    val savedOrderId: String?
        get() = currentOrderId

    fun getSavedOrderId(): String? = currentOrderId

    /** The order id the screen was opened for, as the order observer reads it. */
    fun getOrderId(): String? = currentOrderId

    /** The order id the screen was opened for, as the download receiver reads it. */
    fun orderId(): String? = currentOrderId

    /** Where the charity documents of this screen are downloaded to. */
    val fileStorage: CharityRepository
        get() = charityRepository

    /** An order opened read-only ("READ_ONLY" in the saved state) offers no editing actions. */
    fun isReadOnly(): Boolean = savedStateHandle.get<Boolean>("READ_ONLY") ?: false

    @JvmName("eventsLiveData")
    fun getEvents(): MutableLiveData<Any> = events

    /** Shows the order [orderId]: it is read from the backend into [orderLiveData]. */
    fun loadOrder(orderId: String) = fetchOrder(orderId)

    /** Sends the user's rating of the order; the outcome goes to [events]. */
    fun submitRating(orderId: String, rating: OrderRatingItem) {
        viewModelScope.launch {
            events.postValue(apiService.rateOrder(orderId, rating))
        }
    }

    fun fetchOrder(orderId: String) {
        viewModelScope.launch {
            // postValue delivers later, so order.value still holds the previous order right after
            // this returns.
            order.postValue(orderRepository.getOrder(orderId))
        }
    }

    fun acknowledgeOrder() {
        val currentOrder = order.value
        // Does nothing if no order is loaded yet.
        if (currentOrder != null) {
            // An empty id becomes an error event at once and never reaches the repository.
            if (currentOrder.orderId.length == 0) {
                eventLiveData.postValue(ErrorResult(Throwable("")))
            } else {
                viewModelScope.launch {
                    eventLiveData.postValue(orderRepository.acknowledgeOrder(currentOrder.orderId))
                }
            }
        }
    }

    /**
     * Fetches the shown order again; before one is shown, the one named in the saved state. Does
     * nothing when neither is known.
     */
    fun reloadOrder() {
        val orderId = order.value?.orderId ?: currentOrderId ?: return
        fetchOrder(orderId)
    }

    /** Redeems the shown order; the redeemed order replaces it, a failure goes to [events]. */
    fun markCollected() {
        val orderId = order.value?.orderId ?: currentOrderId ?: return
        viewModelScope.launch {
            orderRepository.markCollected(orderId, currentOrderId)
                .onSuccess { order.postValue(it) }
                .onFailure { events.postValue(ErrorResult(it)) }
        }
    }

    fun refreshOrder() {
        val currentOrder = order.value
        if (currentOrder != null) {
            viewModelScope.launch {
                order.postValue(orderRepository.getOrder(currentOrder.orderId))
            }
        }
    }

    fun shouldShowLoyaltyCard(): Boolean {
        val mobileUserLoyaltyCard: LoyaltyCardResponse? = userRepository.getUser().mobileUserLoyaltyCard
        var showCard = false
        // The card shows only if the user has one and business mode is off. A missing preference
        // counts as off.
        if (mobileUserLoyaltyCard != null) {
            showCard = !AppPreferences2.settings.getBoolean("isBusinessMode", false)
        }
        return showCard
    }

    /** Cancels [order]; the outcome goes to [events], a failure when the backend refused. */
    suspend fun cancelOrder(order: Order) {
        val state = orderRepository.cancelOrder(order.orderId)
        events.postValue(if (state != null) Result.success(state) else Result.failure<Any>(Throwable("")))
    }

    /** Redeems the shown order (marks it collected); the outcome goes to [events]. */
    fun verifyOrder() {
        val currentOrder = order.value ?: return
        viewModelScope.launch {
            events.postValue(orderRepository.markCollected(currentOrder.orderId, currentOrderId))
        }
    }

    fun trackEvent(event: TrackingEvent, map: Map<*, *>?) {
        eventTrackingManager.trackEvent(event, map)
    }


    override fun onCleared() {
        super.onCleared()
        // On clear, ACTIVE and UNREDEEMED orders stay unseen. Every other state is marked seen.
        order.value?.let {
            when {
                it.state == OrderState.ACTIVE -> Unit
                it.state == OrderState.UNREDEEMED -> Unit
                else -> run {
                    orderRepository.markOrderSeen(it.orderId)
                }
            }
        }
    }
}
