package com.app.tgtg.activities.tabmepage.impact.orderList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.UserRepository
import app.error.DiscoverError
import app.error.GenericErrorEvent
import app.error.NoInternetError
import app.error.OrderErrorRetry
import app.order.repository.OrderRepository
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import itemlist.AdapterItemExtra
import itemlist.ListItem
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * Backs the list of the user's past orders: loads them a page at a time, grouped by month (one
 * list row per month), until the backend says there are no more.
 */
class OrderListViewModel(
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    // An action waiting to run on an order; while set, loading shows no popup.
    var pendingAction: Any? = null

    /** Each loaded page's months, as list rows. */
    val orderData = MutableLiveData<List<ListItem>>()

    val isLoading = MutableLiveData(false)

    /** Why the list cannot be shown; an empty first page comes as [OrderErrorRetry]. */
    val error = MutableLiveData<DiscoverError>()

    private var nextPage = 0
    private var hasMore = true
    private var loading = false

    /** Starts again from the first page (after the list was cleared). */
    fun reset() {
        nextPage = 0
        hasMore = true
    }

    /** Loads the next page, unless one is loading or the last has been loaded. */
    fun loadOrders() {
        if (loading || !hasMore) return
        loading = true
        isLoading.value = true
        val page = nextPage
        viewModelScope.launch {
            val request = ListOrdersRequest(userRepository.currentUser().userId, SingleBucketPaging(page, PAGE_SIZE))
            val result = orderRepository.apiService.listOrders(request)
            result.onSuccess { response ->
                val months = response.orders.orEmpty()
                hasMore = response.hasMore == true
                nextPage = page + 1
                if (page == 0 && months.isEmpty()) {
                    // Nothing bought yet: the error view leads to Discover (see OrderListObserver).
                    error.value = OrderErrorRetry {}
                } else {
                    orderData.value = months.map { ListItem(it, AdapterItemExtra.BASE_ITEM, it.orderList) }
                }
            }.onFailure { failure ->
                error.value = if (failure is UnknownHostException) NoInternetError else GenericErrorEvent
            }
            loading = false
            isLoading.value = false
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
