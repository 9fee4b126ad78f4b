package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
  var isLoadingPage: Boolean = false
  var hasMorePages: Boolean = false
  val pageSize = 50
  val prefetchDistance = 10

  val favorites = favoritesRepository.favorites
  val itemsState: MutableLiveData<Any> = MutableLiveData()
  /**
   * Only loadingState is given an initial value. The other states start empty.
   */
  val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
  val errorState: MutableLiveData<Any> = MutableLiveData()
  val messageState: MutableLiveData<Any> = MutableLiveData()
  val refreshState: MutableLiveData<Any> = MutableLiveData()
}
