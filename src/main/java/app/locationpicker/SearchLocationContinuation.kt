/*
 * Fetches a location for the request from the view model's repository. A success is posted to
 * mutablePickedLocation, and a failure's exception is posted to mutableError.
 */
package app.locationpicker

import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlinx.coroutines.CoroutineScope

class SearchLocationContinuation(
    private val model: LocationPickerViewModel,
    private val request: LocationRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: Result<SearchLocationResponse> = model.locationRepository.fetchLocation(request)
        result.onSuccess { response -> model.mutablePickedLocation.l(response) }
        result.exceptionOrNull()?.let { error -> model.mutableError.l(error) }
    }
}
