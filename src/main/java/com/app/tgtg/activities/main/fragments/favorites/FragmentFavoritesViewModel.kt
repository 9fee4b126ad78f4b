package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.DiscoverRepository
import favorites.refreshSeltaRia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
  var pagingEnded: Boolean = false
  val pageSize = 50
  val prefetchDistance = 10

  /** A page request is under way; the scroll listener asks no further page meanwhile. */
  val isLoading: Boolean get() = isLoadingPage

  /** No page is left to request once the paging has stopped. */
  val isLastPage: Boolean get() = pagingEnded

  val favorites = favoritesRepository.favorites
  val itemsState: MutableLiveData<Any> = MutableLiveData()
  /**
   * Only loadingState is given an initial value. The other states start empty.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
  val errorState: MutableLiveData<Any> = MutableLiveData()
  val messageState: MutableLiveData<Any> = MutableLiveData()
  val refreshState: MutableLiveData<Any> = MutableLiveData()

  /** The size of a page of the favourites bucket (the flash-sale refresh's paging). */
  val itemPageSize: Int get() = pageSize

  /**
   * Fetches favourites page [page] and the user's flash sales through [refreshSeltaRia], which
   * publishes the rows, the error or the title into the states; it runs on the main thread, as
   * the states are set there.
   */
  suspend fun fetchFavorites(page: Int) = withContext(Dispatchers.Main) { refreshSeltaRia(page) }
}
