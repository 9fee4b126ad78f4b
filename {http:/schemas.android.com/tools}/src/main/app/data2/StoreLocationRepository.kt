package app.data2

import app.api.ApiService

import com.app.tgtg.model.remote.mapService.request.LocationRequest

class StoreLocationRepository(val apiService: ApiService) {
    /**
     * Null when the request fails or the response has no info.
     */
    suspend fun fetchStoreLocations() =
        apiService.getStoreLocationList().getOrNull()?.info

    suspend fun fetchLocation(request: LocationRequest) =
        apiService.searchLocation(request)
}
