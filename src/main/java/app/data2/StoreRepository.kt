package app.data2

import app.api.ApiService
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.store.requests.StoreRequest

/**
 * Loads a store with its items, distances measured from the given origin.
 */
class StoreRepository(val apiService: ApiService) {
    suspend fun fetchStore(userId: String?, storeId: String?, origin: LatLngInfo?) =
        apiService.getStore(storeId, StoreRequest(userId, origin))

    /** The settings of the store self-onboarding (sign-up) screens. */
    suspend fun fetchOnboardingSettings() = apiService.getMyStoreOnboardingSettings()
}
