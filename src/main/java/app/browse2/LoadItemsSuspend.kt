/*
 * Builds one page of an item-list request from the stored filter, the user, the location, the
 * radius and the page size, then fetches it through the item repository. The result goes to
 * LiveData: the items on success, the error on failure.
 */
package app.browse2

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import app.util.ValueHolder

internal suspend fun BrowseViewModel.loadItemsSuspend(location: LatLngInfo, radius: Double, pageNumber: Int) {
  val listItemRequest: ListItemRequest = ListItemRequest.Builder()
    .setFilter(filtersRepository.type)
    .setUserId(userRepository.getUser().userId!!)
    .setLocation(location)
    .setRadius(radius)
    .setPage(pageNumber)
    .setPageSize(pageSize)
    .build()

  val result: Result<ListItemResponse> = itemRepository.listItems(listItemRequest)

  result.onSuccess { response ->
    itemsLiveData.postValue(ArrayList(response.items))
    lastFetchTime = System.currentTimeMillis()
  }

  result.onFailure { throwable ->
    errorLiveData.postValue(ValueHolder(throwable))
    // Only failure clears the refreshing flag here; success records the fetch time instead.
    isRefreshingLiveData.postValue(false)
  }
}
