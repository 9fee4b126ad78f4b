/*
 * Fetches one page of browse items around the user's location and routes the outcome to the view
 * model's state holders. Page 1, or any call with no cached location, asks the location manager
 * again and caches the answer in lastLocation, which loadLocation also reads; later pages reuse
 * it. Each outcome, including the location-missing return and both catches, hands false to
 * isLoadingLiveData.
 */
package app.browse2

import androidx.lifecycle.viewModelScope
import app.exception.RetryException
import app.getSelectedLocation
import app.util.ValueHolder
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import errors.ErrorCode
import events.EmptyResultError
import events.ErrorEvent
import events.GenericErrorEvent
import events.NetworkErrorType
import events.NoInternetError
import java.net.UnknownHostException
import kotlinx.coroutines.launch

fun BrowseViewModel.loadItems(page : Int, radius: Double) {
    viewModelScope.launch {
        try {
            if (page == 1 || lastLocation == null) {
                lastLocation = locationManager.getCurrentLocation()
                // A 0.0/0.0 position counts as no location, like null; the cache is cleared so the
                // next call asks again.
                if (lastLocation == LatLngInfo(
                        0.0,
                        0.0
                    ) || lastLocation == null
                ) {
                    itemsLiveData.l(ValueHolder(ErrorEvent(ErrorCode.LIST_LOCATION_MISSING)))
                    lastLocation = null
                    isLoadingLiveData.l(false)
                    // Stops loading here; no request is made without a location
                    return@launch
                }
            }
            // A null userId or lastLocation makes !! throw, which lands in the Throwable catch
            // below.
            val listItemRequest = ListItemRequest.Builder().setFilter(filtersRepository.listFilter)
                .setUserId(userRepository.getCurrentUser().userId!!)
                .setLocation(lastLocation!!).setRadius(radius).setPage(page).setPageSize(requestedPageSize)
                .setExpandRadiusIfNotEnoughItems(true).build()
            val result = itemRepository.fetchItemList(listItemRequest)

            if (result.isSuccess) {
                (result.getOrNull() as ListItemResponse).let {
                    // True only when both the in-radius list and the expanded-radius list are
                    // empty: 0 and 0 items gives true, 0 and 4 gives false.
                    labelFilterState.i(it.items.isEmpty() && it.itemsExpandedRadius.isEmpty())

                    titleFilterState.i(mapToListItems(it.items))
                    subtitleFilterState.i(mapToListItems(it.itemsExpandedRadius))
                    isLoadingLiveData.i(false)
                }
            }
            if (result.exceptionOrNull() != null) {
                // An UnknownHostException maps to the unknown-host network error; any other
                // failure maps to the generic error.
                itemsLiveData.l(if (result.exceptionOrNull() is UnknownHostException) ValueHolder(NetworkErrorType.UNKNOWN_HOST) else ValueHolder(GenericErrorEvent))
                isLoadingLiveData.i(false)
            }
        } catch (ex: RetryException) {
            // A retryable exception maps to the empty-result error. Otherwise the
            // selected-location text decides: "No selected location" in any letter case gives the
            // no-internet error, and anything else gives the list-load-failed error.
            itemsLiveData.l(if (ex.retryable) ValueHolder(EmptyResultError) else if (getSelectedLocation().equals(
                    "No selected location",
                    ignoreCase = true
                )
            ) ValueHolder(NoInternetError) else ValueHolder(ErrorEvent(ErrorCode.LIST_LOAD_FAILED)))
            isLoadingLiveData.i(false)
        } catch (ex: Throwable) {
            // Any other exception posts a generic error and clears the loading flag.
            itemsLiveData.l(ValueHolder(GenericErrorEvent))
            isLoadingLiveData.i(false)
        }
    }
}
