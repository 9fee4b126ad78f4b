package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import browse.TrackEventResultState
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.StateHolder as FiltersRepository
import app.LocationTracker as LocationManager
import app.ui2.DiscountLabelMapper
import app.ui2.ExperimentManager
import kotlinx.coroutines.launch
import app.syvavo.BrowseItemAdapter
import app.browse2.loadItems
import app.syvavo.SeltaRiaItem2 as FlashSalesListItem
import logging.Logger2 as Logger
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.FavoritesRepository
import app.data2.UserRepository
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent
import util.ViewUtils
import widgetupdate.FavouriteWidgetRepository

class BrowseViewModel(
    val itemRepository: DiscoverRepository,
    val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationManager,
    val eventRepository: EventTracker,
    val filtersRepository: FiltersRepository,
    val userRepository: UserRepository,
    val experimentManager: ExperimentManager,
    favoritesRepository: FavoritesRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val discountLabelMapper: DiscountLabelMapper,
) : ViewModel() {

    /**
     * Event holders are created on first access.
     */
    val itemClickEvent by lazy { MutableLiveData<Any>() }

    /** The event tracker, under the name the screens' click handlers use. */
    val analytics: EventTrackingManager get() = eventTrackingManager
    val flashSaleClickEvent by lazy { MutableLiveData<Any>() }
    val favouriteChangedEvent by lazy { MutableLiveData<Any>() }
    val scrollToTopEvent by lazy { MutableLiveData<Any>() }
    val locationRequestEvent by lazy { MutableLiveData<Any>() }

    /**
     * Seeded with false so observers get a value immediately.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isRefreshing = MutableLiveData<Boolean>().apply { value = false }
    val items = MutableLiveData<MutableList<Any>?>()
    val error = MutableLiveData<Any?>()
    val emptyStateResult = MutableLiveData<Any?>()
    val paging = MutableLiveData<Any?>()
    val hasMore = MutableLiveData<Boolean>().apply { value = false }

    /** The number of items the current filters would show, for the filters sheet's button. */
    val itemCountState = MutableLiveData<Int>()

    /** The same states under the names the search screen reads. */
    val isLoadingLiveData: MutableLiveData<Boolean> get() = isLoading
    val pagingLiveData: MutableLiveData<Any?> get() = paging
    /** The search list's failures, each a one-time [app.util.ValueHolder] of its error (app.browse2's loaders post them). */
    val itemsLiveData = MutableLiveData<Any?>()
    /** True when a search page found nothing, within the radius or beyond it. */
    val labelFilterState = MutableLiveData<Boolean>()
    /** The rows of the search page within the radius. */
    val titleFilterState = MutableLiveData<ArrayList<Any>>()
    /** The suggested rows beyond the radius, shown under their header. */
    val subtitleFilterState = MutableLiveData<ArrayList<Any>>()
    /** The count of items the count filter finds around the location, as text (app.browse2.loadLocation). */
    val tagFilterState = MutableLiveData<String>()

    val favourites = favoritesRepository.favorites
    var isFetching = false
    var hasLoaded = false

    var requestedPageSize = 0

    /** Items in one page of a list request. */
    val pageSize = app.data2.DiscoverRepository.LIST_PAGE_SIZE

    var lastLocation: LatLngInfo? = null
    var lastFetchTime: Long = 0
    val refreshInterval = 60000
    /**
     * True before the first fetch completes (lastFetchTime 0) or once 2 × 60000 = 120000 ms have
     * passed since the last fetch.
     */
    var shouldRefresh: Boolean
        get() = lastFetchTime == 0L || System.currentTimeMillis() - lastFetchTime >= refreshInterval * 2
        // false counts the list as fresh from now; true makes the next check ask for a reload.
        set(value) {
            lastFetchTime = if (value) 0L else System.currentTimeMillis()
        }

    fun trackEvent(event: TrackingEvent, params: Map<AnalyticsParam, Any?>?) {
        eventTrackingManager.trackEvent(event, params)
    }

    /** The list page on its way; a new request (a reset's page 1) cancels it, so no stale page lands after. */
    private var listJob: kotlinx.coroutines.Job? = null

    fun fetchListItems(radius: Double, offset: Int, size: Int) {
        Logger.log("fetchListItems $offset")
        // postValue works from any thread, and observers see the change later on the main thread.
        isLoading.postValue(true)
        requestedPageSize = size
        listJob?.cancel()
        listJob = viewModelScope.launch {
            val result = itemRepository.getItemsNew(lastLocation, radius, offset, filtersRepository.filters)
            items.postValue(mapToListItems(this@BrowseViewModel, result))
            // Set only after results arrive, so shouldRefresh stays true while a first fetch is
            // still running.
            lastFetchTime = System.currentTimeMillis()
            isLoading.postValue(false)
        }
    }

    /**
     * The search screen's page [page] of [pageSize] items within [radius] km, loaded by app.browse2's
     * loadItems into the search states above.
     */
    fun searchListItems(radius: Double, page: Int, pageSize: Int) {
        isLoading.value = true
        requestedPageSize = pageSize
        loadItems(page, radius)
    }

    /** The rows for [items], as the list adapters take them. */
    fun mapToListItems(items: List<BasicItem>?): ArrayList<Any> = mapToListItems(this, items)

    /** Counts the items around the last location within the search radius and posts the count. */
    suspend fun fetchItemCount() {
        val result = itemRepository.getItemsNew(lastLocation, ViewUtils.getSearchRadius(), 0, filtersRepository.filters)
        itemCountState.postValue(result?.size ?: 0)
    }

    fun trackResults(trackEventResultState: TrackEventResultState) {
        // Reports whether search or filters were active together with the result state.
        val params = mapOf(
            Pair(AnalyticsParam.HAS_SEARCH, filtersRepository.filters.hasSearch()),
            Pair(AnalyticsParam.HAS_FILTER, filtersRepository.filters.hasFilter()),
            Pair(AnalyticsParam.STATE, trackEventResultState.value)
        )
        eventTrackingManager.trackEvent(TrackingEvent.SCREEN_RESULTS, params)
    }

    /* The map screen's state. */

    /** The most items one map request shows; the map sets it before each request. */
    var mapItemsLimit = 400
    /** True when the map has no location to ask for; false once a request starts. */
    val noLocationEvent = MutableLiveData<util.Event<Boolean>>()
    val isMapLoading = MutableLiveData<Boolean>().apply { value = false }
    val isListLoading = MutableLiveData<Boolean>().apply { value = false }
    /** The items of the last map request. */
    val mapItems = MutableLiveData<List<BasicItem>>()

    /** The names the map's helpers (app.browse.map) observe: its items, loading flag and list height. */
    val badgeFilterState: MutableLiveData<List<BasicItem>> get() = mapItems
    val isRefreshingLiveData: MutableLiveData<Boolean> get() = isMapLoading
    val hasMoreLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /** A failed load's error, once: the map's error callback shows it. */
    val errorLiveData: MutableLiveData<app.util.ValueHolder> by lazy { MutableLiveData<app.util.ValueHolder>() }
    /** Set once the user has moved the map away from the location it opened on. */
    var hasUserMovedMap = false
    /** Set when the map must fetch again on its next resume, whatever the time since the last fetch. */
    var reloadRequested = false

    /** The event tracker, under the name the map screen uses. */
    val tracker: EventTrackingManager get() = eventTrackingManager

    fun trackScreen(event: TrackingEvent, params: Map<AnalyticsParam, Any?>?) {
        eventTrackingManager.trackEvent(event, params)
    }

    fun shouldReload(): Boolean = shouldRefresh

    /** Fetches the items within [radius] km of [location], at most [mapItemsLimit] of them, for the map. */
    suspend fun requestMapItems(location: LatLngInfo, radius: Double) {
        isMapLoading.postValue(true)
        val result = itemRepository.fetchItemsNear(location, radius, 0)
        // A failed request is the map's error (JalriLinCallback 0); the items shown stay.
        val failure = result?.exceptionOrNull()
        if (failure != null) {
            errorLiveData.postValue(app.util.ValueHolder(failure))
        } else {
            mapItems.postValue(result?.getOrNull().orEmpty().take(mapItemsLimit))
            lastFetchTime = System.currentTimeMillis()
        }
        isMapLoading.postValue(false)
    }

    companion object {
        /**
         * Null or empty input gives an empty list. Order is kept. Flash sale items post to
         * flashSaleClickEvent, and every other item posts to itemClickEvent.
         */
        fun mapToListItems(model: BrowseViewModel, items: List<BasicItem>?): ArrayList<Any> {
            val map = ArrayList<Any>()
            if (!items.isNullOrEmpty()) {
                items.forEach { item ->
                    map.add(
                        when (item) {
                            is SeltaRiaItem -> FlashSalesListItem(
                                item,
                                { clicked -> model.flashSaleClickEvent.postValue(clicked) }
                            )
                            else -> BrowseItemAdapter(
                                item,
                                { clicked -> model.itemClickEvent.postValue(clicked) },
                                model.discountLabelMapper,
                            )
                        }
                    )
                }
            }
            return map
        }
    }

}
