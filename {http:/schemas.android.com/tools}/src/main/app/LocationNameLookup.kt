package app

import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.map.GeoPoint
import logging.Logger2

/**
 * Only a successful lookup updates cachedAddress and currentGeoLocation and broadcasts the name.
 * Thrown errors are logged, not rethrown.
 */
suspend fun LocationTracker.lookupLocationName(coordinates: GeoPoint) {
    runCatching {
        val locationRequest = GeoLocation(coordinates.latitude, coordinates.longitude)
        apiService.reverseLookupLocation(locationRequest).onSuccess { locationResult: ReverseLookupResponse ->
            val address = locationResult.name
            cachedAddress = address
            currentGeoLocation = locationRequest
            AppPreferences.broadcastLocationName(address)
        }
    }.onFailure { error ->
        Logger2.error(error)
    }
}
