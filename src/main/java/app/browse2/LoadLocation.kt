/*
 * Fetches a result for the count filter around the cached location and hands its string form to
 * tagFilterState. A location is requested only when lastLocation, shared with loadItems, is null.
 * A missing or failed lookup posts a count error, and the request is then skipped.
 */
package app.browse2

import androidx.lifecycle.viewModelScope
import app.util.ValueHolder
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import errors.ErrorCode
import events.ErrorEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import util.ViewUtils

fun BrowseViewModel.loadLocation() {
    viewModelScope.launch {
        if (lastLocation == null) {
            try {
                lastLocation = locationManager.getCurrentLocation()
                // Resetting lastLocation to null also makes the let below skip the request,
                // because cancel() takes effect only at the next suspension point.
                if (lastLocation == LatLngInfo(
                        0.0,
                        0.0
                    ) || lastLocation == null
                ) {
                    itemsLiveData.l(ValueHolder(ErrorEvent(ErrorCode.COUNT_LOCATION_MISSING)))
                    lastLocation = null
                    // Cancels this coroutine instead of returning right away
                    cancel()
                }
            } catch (e: Throwable) {
                itemsLiveData.l(
                    ValueHolder(
                        ErrorEvent(ErrorCode.COUNT_LOCATION_FAILED)
                    )
                )
                cancel()
            }
        }
        lastLocation?.let { location ->

            val listItemRequest = ListItemRequest.Builder().setFilter(filtersRepository.countFilter)
                .setUserId(userRepository.getCurrentUser().userId!!)
                .setLocation(location).setRadius(
                    ViewUtils.getSearchRadius()
                ).setPage(0).setPageSize(requestedPageSize).build()
            val result = itemRepository.fetchItemPage(listItemRequest)
            if(result.isSuccess) {
                tagFilterState.i(result.getOrNull().toString())
            }
            // On failure tagFilterState gets an empty string instead of keeping its earlier value.
            if(result.exceptionOrNull() != null){
                tagFilterState.i("")
            }
        }
    }
}
