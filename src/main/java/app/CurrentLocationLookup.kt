/*
 * Resolves coordinates from the stored location name, compared without regard to letter case.
 * "Selected location" returns the last saved latitude and longitude. "Your location" requests a
 * fresh device fix, saves it and returns it, and any other name throws RetryException(false).
 */
package app

import app.exception.RetryException
import kotlin.coroutines.cancellation.CancellationException
import com.app.tgtg.model.remote.item.LatLngInfo

suspend fun LocationTracker.currentLocationLookup(): LatLngInfo {
    if (!AppPreferences.locationName().equals("Your location", ignoreCase = true)) {
        if (!AppPreferences.locationName().equals("Selected location", ignoreCase = true)) {
            throw RetryException(false)
        }
        return LatLngInfo(AppPreferences.lastLatitude(), AppPreferences.lastLongitude())
    }
    if (!isLocationAvailable()) {
        throw RetryException(!isLocationAvailable())
    }
    val geoPoint = runCatching { requestLocation(false) }.getOrElse {
        // Cancellation is rethrown so that it does not turn into a retry.
        if (it is CancellationException) throw it
        throw RetryException(!isLocationAvailable())
    }
    updateLatLng(geoPoint)
    val latLngInfo = LatLngInfo(geoPoint.latitude, geoPoint.longitude)
    AppPreferences.saveLatLng(latLngInfo.latitude, latLngInfo.longitude)
    return latLngInfo
}
