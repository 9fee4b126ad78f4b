package app

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.api.ApiService
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Tasks
import com.app.tgtg.map.GeoPoint
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import locationclient.LocationClientWrapper
import util.ViewUtils

/**
 * Each construction overwrites the companion instance, so the most recently created tracker is the
 * shared one.
 */
class LocationTracker(private val context: Context, internal val apiService: ApiService) {
    private val locationClient = LocationClientWrapper(context)
    private lateinit var locationCallback: ScopeOwner
    internal var cachedAddress: String? = null
    /**
     * Starts at (0.0, 0.0); requestLocation returns this value after a fresh update.
     */
    var currentLatLng: GeoPoint = GeoPoint(0.0, 0.0)
    internal var currentGeoLocation = GeoLocation()

    fun isLocationAvailable(): Boolean {
        return hasFineLocationPermission() && isLocationProviderEnabled()
    }

    /** Whether a position can be had now: permission given and a provider on. */
    fun isAvailable(): Boolean = isLocationAvailable()

    fun requestLocationSettings(activity: Activity) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationClientWrapper.createLocationRequest())
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(builder.build())
            .addOnFailureListener(activity) { exception ->
                // Lets the user turn on location when the settings can be resolved
                if (exception is ResolvableApiException) {
                    exception.startResolutionForResult(activity, 0)
                }
            }
    }

    @SuppressLint("MissingPermission")
    fun updateLatLng(latLng: GeoPoint) {
        // A new position, or no cached address yet, replaces the stored location; otherwise the
        // cached address is saved again.
        if (currentGeoLocation != GeoLocation(latLng.latitude, latLng.longitude) || ViewUtils.isNullOrEmpty(cachedAddress)) {
            // The assignment runs later on a background coroutine, so currentGeoLocation may still
            // hold the old value when this returns.
            GlobalScope.launch {
                currentGeoLocation = GeoLocation(latLng.latitude, latLng.longitude)
            }
        } else {
            AppPreferences.saveAddress(address = cachedAddress)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun fetchLocationAsync() = withContext(Dispatchers.IO) {
        if (hasFineLocationPermission()) {
            try {
                val location = locationClient.client.lastLocation.await()
                location?.let {
                    GeoPoint(
                        it.latitude,
                        it.longitude
                    )
                }
            } catch (_: Exception) {
                // Any failure while reading the last location yields null, the same as having no
                // permission.
                null
            }
        } else {
            null
        }
    }

    /** The last known position in the API's form, or null without permission or a fix. */
    suspend fun fetchLocation(): LatLngInfo? =
        fetchLocationAsync()?.let { LatLngInfo(it.latitude, it.longitude) }

    /**
     * The position the feed is for: the one the user picked, else the device's last known one;
     * null when there is neither.
     */
    suspend fun getCurrentLocation(): LatLngInfo? {
        val latitude = AppPreferences.latitude()
        val longitude = AppPreferences.longitude()
        // 0.0 in either coordinate means no location was picked, as in the discover cache check.
        if (latitude != 0.0 && longitude != 0.0) {
            return LatLngInfo(latitude, longitude)
        }
        return fetchLocation()
    }

    /** [getCurrentLocation] under the name the discover bucket load calls it by. */
    suspend fun getLastLocation(): LatLngInfo? = getCurrentLocation()

    fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    @SuppressLint("MissingPermission")
    suspend fun requestLocation(bCurrentLocation: Boolean): GeoPoint {

        // Tasks.await blocks the calling thread and throws on the main thread. A non-null last
        // known location returns at once; null falls through to a fresh update.
        if (!bCurrentLocation) {
            // Blocks until the last known location is available
            val location = Tasks.await(locationClient.client.lastLocation)
            location?.let {
                return GeoPoint(it.latitude, it.longitude).also { currentLatLng = it }
            }
        }

        // Suspends until the callback delivers a location update
        suspendCancellableCoroutine<Unit> {
            locationClient.prepare()
            // Replaced on every call, so only the latest request's continuation is referenced
            // here.
            locationCallback = ScopeOwner(this@LocationTracker, it)
            // Without fine permission, no updates are requested and the stored position is returned.
            if (hasFineLocationPermission()) {
                locationClient.callback = locationCallback
                locationClient.client.requestLocationUpdates(
                    LocationClientWrapper.createLocationRequest(),
                    locationClient.listener,
                    Looper.getMainLooper()
                )
            } else {
                it.resume(Unit)
            }
        }

        return currentLatLng
    }

    fun isLocationProviderEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being enabled counts as available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    init {
        instance = this
    }

    companion object {
        var instance: LocationTracker? = null

    }
}
