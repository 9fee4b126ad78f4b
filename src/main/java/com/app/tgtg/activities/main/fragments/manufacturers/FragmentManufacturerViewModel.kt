/*
 * Loads a country's manufacturer products page by page and hands them to a fragment through
 * LiveData. fetchPage checks the paging flags, raises loadingState and starts fetchItems on the IO
 * dispatcher. fetchItems reads the user's country, requests one page, then posts the mapped list
 * or an error and ends the loading state. Updates run off the main thread, so they use postValue.
 * isFetching, isLastPage and currentPage are shared by both methods, and the companion wrapper
 * runs the same private load for outside callers.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.UserRepository
import app.LocationTracker
import app.itemdetails.ManufacturerPagingAdapter as ManufacturerItemAdapter
import itemlist.AdapterItemExtra
import itemlist.ListItem
import app.ui2.ExperimentManager
import app.util.ValueHolder
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.order.NpsRating
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import app.error.GenericErrorEvent
import app.error.NetworkErrorType
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent

class FragmentManufacturerViewModel(
  private val itemRepository: DiscoverRepository,
  private val userRepository: UserRepository,
  val locationManager: LocationTracker,
  private val eventTrackingManager: EventTrackingManager,
  val eventRepository: EventTracker,
  val apiService: ApiService,
  val experimentManager: ExperimentManager
) : ViewModel() {
    val items = MutableLiveData<ValueHolder>()
    val refreshState = MutableLiveData<Unit>()
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<ValueHolder>()
    val emptyState = MutableLiveData<Unit>()
    val firstPage = 1
    var isFetching = false
    var currentPage = 0
    var isLastPage = false
    var openedFrom: String? = null
    val pageSize = 50
    val pageLimit = 10
    /** Set once paging has reached its end (a short page or the page limit); no further page is asked for. */
    var pagingEnded = false

  /**
   * Shows the adapter's loading row when an adapter is given. isFetching and loadingState are
   * cleared whether the request succeeds, fails through its result or throws.
   */
  private suspend fun fetchItems(page: Int, adapter: ManufacturerItemAdapter?) {
    adapter?.showLoading()
    try {
      val request = ManufacturerItemsRequest(userRepository.getUser().countryIso, pageSize, page)
      itemRepository.fetchManufacturerItems(request).onSuccess { response ->
        val itemCount = response.manufacturerItems?.size
        // A short page or going past the page limit ends paging
        isLastPage = !(itemCount!! >= pageSize && currentPage <= pageLimit)
        response.manufacturerItems?.let { manufacturerItems ->
          items.postValue(ValueHolder(manufacturerItems.map { it.listItem() }))
        }
      }.onFailure { error ->
        errorState.postValue(ValueHolder(if (error is UnknownHostException) NetworkErrorType.UNKNOWN_HOST else GenericErrorEvent))
      }
      isFetching = false
      loadingState.postValue(false)
    } catch (error: Throwable) {
      isFetching = false
      loadingState.postValue(false)
      errorState.postValue(ValueHolder(if (error is UnknownHostException) NetworkErrorType.UNKNOWN_HOST else GenericErrorEvent))
    }
  }

  private fun ManufacturerItem.listItem() = ListItem(this, AdapterItemExtra.BASE_ITEM, null)

  /**
   * isFetching is set before the guard and reset when the call is skipped, so it stays true only
   * while a load is queued or running. A page is refused only when currentPage is past firstPage
   * and isLastPage is set.
   */
  fun fetchPage(page: Int, adapter: ManufacturerItemAdapter?) {
    isFetching = true
    if (currentPage > firstPage && isLastPage) {
      isFetching = false
      return
    }
    loadingState.postValue(true)
    viewModelScope.launch(Dispatchers.IO) {
      fetchItems(page, adapter)
    }
  }

  /**
   * Only the NPS part carries the caller's score and message; overall, expense and food ratings
   * are always sent as 5. The result of the submit call is not observed.
   */
  fun rateOrder(orderId: String, rating: Int?, message: String?) {
    val ratingItem = OrderRatingItem(
      overallRating = Rating(5),
      expenseRating = Rating(5),
      foodRating = Rating(5),
      npsRating = NpsRating(rating, message)
    )
    viewModelScope.launch(Dispatchers.IO) {
      itemRepository.submitRating(orderId = orderId, rating = ratingItem)
    }
  }

  fun trackEvent(event: TrackingEvent, props: Map<AnalyticsParam, Any?>? = null) {
    eventTrackingManager.track(event, props)
  }

  fun trackDeliveryScreen(availableItemCount: Int, soldOutItemCount: Int, hasStock: Boolean) {
    eventTrackingManager.track(
      TrackingEvent.SCREEN_DELIVERY,
      mapOf(
        AnalyticsParam.HAS_STOCK to hasStock,
        AnalyticsParam.OPENED_FROM to openedFrom,
        AnalyticsParam.AVAILABLE_ITEM_COUNT to availableItemCount,
        AnalyticsParam.SOLD_OUT_ITEM_COUNT to soldOutItemCount
      )
    )
    // Cleared after one screen event so that a later delivery event does not reuse the same
    // source.
    openedFrom = null
  }

  companion object {
    /** Loads [page] of [viewModel]'s products into [adapter] (a location check's or a resumed load's call). */
    @JvmStatic
    suspend fun fetchItems(viewModel: FragmentManufacturerViewModel, page: Int, adapter: ManufacturerItemAdapter?) =
      viewModel.fetchItems(page, adapter)
  }
}
