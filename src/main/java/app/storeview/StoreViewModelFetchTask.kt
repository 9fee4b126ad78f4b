/*
 * Loads a store into the view model and updates its flag, state and store flows along the way. The
 * store id comes from storeId, else from storeInformation; with neither, the task returns and
 * changes nothing. When location is available it fetches one, then reads the current user id, then
 * writes the repository result to mutableStore. A missing user or a failed fetch sets
 * mutableStoreState from isFromDeeplink.
 */
package app.storeview

import com.app.tgtg.activities.storeview.StoreViewModel
import kotlin.coroutines.cancellation.CancellationException

class StoreViewModelFetchTask(private val model: StoreViewModel) {
    suspend fun run() {
        try {
            val storeId = model.storeId ?: model.storeInformation?.storeId ?: run {
                return
            }
            val location = if (model.locationManager.isLocationAvailable()) {
                model.locationManager.fetchLocationAsync()
            } else {
                model.mutableStoreFlag.value = true
                null
            }
            // True whenever no location was obtained, which includes a fetch that returned null.
            model.mutableStoreFlag.value = location == null
            val userId = model.userRepository.getCurrentUser().userId
            if (userId == null) {
                model.mutableStoreState.value = StoreViewModel.isFromDeeplink(model)
                return
            }
            model.storeRepository.fetchStore(userId, storeId, location?.let { com.app.tgtg.model.remote.item.LatLngInfo(it.latitude, it.longitude) })
                .onSuccess { store -> model.mutableStore.value = store }
                .onFailure {
                    model.mutableStore.value = null
                    model.mutableStoreState.value = StoreViewModel.isFromDeeplink(model)
                }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being handled as a failed
            // fetch.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, including ones from the location or user lookup, is handled like a
            // failed fetch.
            model.mutableStore.value = null
            model.mutableStoreState.value = StoreViewModel.isFromDeeplink(model)
        }
    }
}
