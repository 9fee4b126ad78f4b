/*
 * A suspend function object that fetches the device location. When the location is usable it loads
 * items through the view model; otherwise it posts an error event. Every error goes to the view
 * model's errorState wrapped in a ValueHolder. On a RetryException the fetching flag and loading
 * state are cleared first, and then one of three errors is chosen.
 */
package app.itemdetails

import app.AppPreferences
import app.exception.RetryException
import app.util.ValueHolder
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import errors.ErrorActions
import app.error.EmptyResultError
import app.error.ErrorEvent
import app.error.NoInternetError
import kotlinx.coroutines.CoroutineScope

internal class LoadLocationCoroutine(
    val viewModel: FragmentManufacturerViewModel,
    val requestCount: Int,
    private val adapter: ManufacturerPagingAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val locationInfo: LatLngInfo? = viewModel.locationManager.fetchLocation()
            // A null result and the exact point 0.0, 0.0 both count as no location, so a location
            // of zero on both axes asks for retry authorization instead of fetching.
            if (locationInfo == null || locationInfo == LatLngInfo(0.0, 0.0)) {
                viewModel.errorState.i(
                    ValueHolder(
                        ErrorEvent(ErrorActions.ERROR_RETRY_AUTHORIZE)
                    )
                )
            } else {
                FragmentManufacturerViewModel.fetchItems(viewModel, requestCount, adapter)
            }
        } catch (e: RetryException) {
            // Both flags are reset before the error is posted, so the view model no longer reports
            // fetching or loading when the error arrives.
            viewModel.isFetching = false
            viewModel.loadingState.i(false)
            // Retryable failures show the empty-result error. Otherwise the saved location name
            // decides: "No selected location", in any letter case, gives the no-internet error,
            // and any other name gives the city-not-supported error.
            if (e.retryable) {
                viewModel.errorState.i(
                    ValueHolder(
                        EmptyResultError
                    )
                )
            } else if ("No selected location".equals(AppPreferences.getSelectedLocationName(), ignoreCase = true)) {
                viewModel.errorState.i(
                    ValueHolder(
                        NoInternetError
                    )
                )
            } else {
                viewModel.errorState.i(
                    ValueHolder(
                        ErrorEvent(ErrorActions.ERROR_CITY_NOT_SUPPORTED)
                    )
                )
            }
        }
    }
}
