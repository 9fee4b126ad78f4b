/*
 * Exposes the main screen's state to its activity and fragments. The voucher and order-state flows
 * become StateFlows in viewModelScope that start from an empty list. activeOrders is a Room flow
 * over the orders table: it holds orders in the three active states, newest purchase first, and
 * emits again whenever that table changes. The MutableLiveData fields and plain vars carry values
 * that callers set and observe. The small methods combine user data, a stored preference and an
 * experiment flag, or pass events to the tracker.
 */
package com.app.tgtg.activities.main

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.app.tgtg.model.remote.brief.BriefOrder
import app.AppPreferences
import app.StateHolder as FiltersRepository
import app.LocationTracker as LocationManager
import data.OrderDaoCallable
import app.ui2.ExperimentFlag
import app.ui2.ExperimentManager
import app.navigation.p0_2
import kotlinx.coroutines.flow.stateIn
import app.order.repository.OrderRepository
import app.data2.AppRepository
import app.data2.OrderRepository as InvitationRepository
import app.data2.UserRepository
import app.data2.VoucherRepository
import app.util.ValueHolder
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent
import util.ViewUtils
import widgetupdate.FavouriteWidgetRepository

class MainActivityViewModel(
    val appRepository: AppRepository,
    val userRepository: UserRepository,
    voucherRepository: VoucherRepository,
    val invitationRepository: InvitationRepository,
    val locationManager: LocationManager,
    val orderRepository: OrderRepository,
    val notificationManagerCompat: NotificationManagerCompat,
    val experimentManager: ExperimentManager,
    val eventTrackingManager: EventTrackingManager,
    val filtersRepository: FiltersRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository
) : ViewModel() {

    /**
     * Observers see an empty list until the repository's first emission, and the flow lives as
     * long as viewModelScope.
     */
    val vouchers = voucherRepository.vouchers
        .stateIn(viewModelScope, p0_2.n(), emptyList())

    val orderState = orderRepository.orderState
        .stateIn(viewModelScope, p0_2.n(), emptyList())

    /**
     * The SQL has no bind arguments, so the acquired query is created with an argument count of 0.
     */
    val activeOrders = orderRepository.orderDao.let { orderDao ->
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM orders WHERE state == 'ACTIVE' OR state == 'COLLECTION_OFFERED' OR state == 'COLLECTION_DELEGATED' ORDER BY timeOfPurchase DESC",
            0
        )
        // The flow runs outside a transaction and watches only the "orders" table, so any write to
        // that table runs the query again.
        CoroutinesRoom.createFlow(
            orderDao.database,
            false,
            arrayOf("orders"),
            OrderDaoCallable(orderDao, query, 1)
        )
    }

    val isInActiveOrder = MutableLiveData<Boolean>()

    init {
        // Instance is created but never stored
        MutableLiveData<Any>()
    }

    val activeOrder = MutableLiveData<BriefOrder>()

    val activeOrderProgressDisplayState = MutableLiveData<Any>()

    /** The answer of the last url check: a [ValueHolder] of true when the url was accepted. */
    val loadingState = MutableLiveData<ValueHolder>()

    /** The order fetched for a banner, as a [ValueHolder] of the fetch's Result. */
    val errorState = MutableLiveData<ValueHolder>()

    /** The active orders after a filter sync, as a [ValueHolder] of the list. */
    val resultState = MutableLiveData<ValueHolder>()

    /**
     * Plain vars with no observers: callers write them and read them back later.
     */
    var briefOrder: BriefOrder? = null
    var lastSearchQuery: String? = null
    var lastFilterTag: String? = null

    /**
     * Both checks must pass. A business user who has never saved the "isBusinessMode" preference
     * gets false, because the preference defaults to false.
     */
    fun isBusinessMode(): Boolean {
        return userRepository.getCurrentUser().isBusiness &&
            AppPreferences.settings.getBoolean("isBusinessMode", false)
    }

    /**
     * Returns false when the experiment has no variant. Otherwise it returns the result of
     * ViewUtils.equalsText against "none".
     */
    fun isProfilePageExperimentOn(): Boolean {
        val variant = experimentManager.getValue(ExperimentFlag.APP_CE_APP_PROFILE_PAGE)
        return if (variant != null) ViewUtils.equalsText(variant, "none") else false
    }

    fun trackEvent(event: TrackingEvent, params: Map<AnalyticsParam, Any?>?) {
        eventTrackingManager.trackEvent(event, params)
    }

}
