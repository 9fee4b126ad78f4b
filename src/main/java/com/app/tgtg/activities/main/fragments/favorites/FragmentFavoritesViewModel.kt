package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.DiscoverError
import app.error.GenericErrorEvent
import app.error.NoInternetError
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import itemlist.AdapterItemExtra
import itemlist.ListItem
import java.net.UnknownHostException
import app.data2.DiscoverRepository
import app.data2.EventTracker
import app.data2.FavoritesRepository
import app.data2.UserRepository
import tracking.EventTrackingManager
import widgetupdate.FavouriteWidgetRepository

class FragmentFavoritesViewModel(
  val itemRepository: DiscoverRepository,
  favoritesRepository: FavoritesRepository,
  val eventRepository: EventTracker,
  val userRepository: UserRepository,
  val eventTrackingManager: EventTrackingManager,
  val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
  /**
   * Paging starts at page 0 with no page loading and no further pages assumed. Page size and
   * prefetch distance are fixed at 50 and 10.
   */
  var currentPage = 0

  /** The repository the favourite toggle and the flash-sale refresh go through. */
  val repo: DiscoverRepository get() = itemRepository

  /** The tracker the list's impressions go to. */
  val impressionRepository: EventTracker get() = eventRepository
  var isLoadingPage: Boolean = false
  var hasMorePages: Boolean = false
  val pageSize = 50
  val prefetchDistance = 10

  /** A page request is under way; the scroll listener asks no further page meanwhile. */
  val isLoading: Boolean get() = isLoadingPage

  /** No page is left to request once the paging has stopped. */
  val isLastPage: Boolean get() = hasMorePages

  val favorites = favoritesRepository.favorites
  val itemsState: MutableLiveData<List<ListItem>> = MutableLiveData()
  /**
   * Only loadingState is given an initial value. The other states start empty.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
  val errorState: MutableLiveData<DiscoverError> = MutableLiveData()
  val messageState: MutableLiveData<Int> = MutableLiveData()
  val refreshState: MutableLiveData<Any> = MutableLiveData()

  /**
   * Fetches favourites page [page] ([pageSize] items) and posts them as list rows, or the error:
   * offline or a generic failure. Loading ends either way.
   */
  suspend fun fetchFavorites(page: Int) {
    val request = ListItemRequest(
      userId = userRepository.currentUser().userId,
      pageSize = pageSize,
      page = page,
      favoritesOnly = true,
    )
    // The first page ends with the user's favourite flash sales, at most three, in a row of their own.
    val seltaRia = if (page != 0) emptyList() else itemRepository.fetchBucketWithLocation(
      BucketFillerType("FavoritesSeltaRia"), SingleBucketPaging(0, pageSize)
    ).getOrNull()?.bucket?.items?.take(3).orEmpty()
    itemRepository.fetchItemList(request)
      .onSuccess { response ->
        // Flash sales are shown in their row only.
        val items = (response as? ListItemResponse)?.items.orEmpty().filter { it.itemType != ItemType.FLASH_SALES }
        val seltaRiaRow = seltaRia.takeIf { it.isNotEmpty() }?.let { ListItem(null, AdapterItemExtra.ITEM_EXTRA_1, it) }
        itemsState.postValue(items.map { ListItem(it, AdapterItemExtra.BASE_ITEM, null) } + listOfNotNull(seltaRiaRow))
      }
      .onFailure { error ->
        errorState.postValue(if (error is UnknownHostException) NoInternetError else GenericErrorEvent)
      }
    isLoadingPage = false
    loadingState.postValue(false)
  }
}
