/*
 * Holds the location picker's screen state: holders for search results, loading state and errors,
 * the map's pixel size, and static helpers over saved preferences. searchLocation launches a
 * SearchLocationContinuation in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. trackLocationPicked stores a per-user GPS flag and sends the chosen source and the
 * rounded distance to analytics. The companion reads and writes the saved location and distance in
 * AppPreferences.
 */
package com.app.tgtg.activities.locationpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import app.locationpicker.SearchLocationContinuation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlinx.coroutines.launch
import com.app.tgtg.model.remote.item.LatLngInfo
import app.util.ViewExtensions
import app.map.LatLngBounds2
import app.AppPreferences
import app.AppPreferences2
import app.CacheSnapshot
import app.LocationTracker
import numbers.NumberRounder
import app.data2.StoreLocationRepository
import app.data2.UserRepository
import tracking.AnalyticsParam
import tracking.EventTrackingManager
import tracking.TrackingEvent

class LocationPickerViewModel(
    val locationRepository: StoreLocationRepository,
    val userRepository: UserRepository,
    val locationManager: LocationTracker,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {
    val locationPickerStoreManager = CacheSnapshot.EMPTY

    /** The stores shown as pins on the picker's map (cached a day in locationPickerStoreManager). */
    val mutableIsLoading = j0_2<List<*>>()

    /** The places found by the last search. */
    val mutablePickedLocation = j0_2<SearchLocationResponse>()

    val mutableError = j0_2<Throwable>()

    /** Searches places by text, nearest to the given point first. */
    fun searchLocation(query: String, origin: LatLngInfo?) {
        // The continuation receives this view model and a LocationRequest built from the query and
        // the optional origin.
        viewModelScope.launch(block = SearchLocationContinuation(this, LocationRequest(query, origin)))
    }

    private val _pickedLocation = MutableLiveData<LatLngInfo>()
    val pickedLocation: LiveData<LatLngInfo> = _pickedLocation

    private val _locationError = MutableLiveData<String>()
    val locationError: LiveData<String> = _locationError

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    var isGpsSource = false

    /** The picker map's size in pixels (0 until laid out), for fitting an area into it. */
    var mapWidth = 0
    var mapHeight = 0

    /** Where the device's position comes from. */
    val locationProvider: LocationTracker
        get() = locationManager

    fun isLocationPermissionGranted(): Boolean = locationManager.hasFineLocationPermission()
    var firstValue = 0
    var secondValue = 0

    fun trackLocationPicked(isGps: Boolean, isSearch: Boolean) {
        val params = HashMap<AnalyticsParam, Any?>()
        // isGps is tested first, so a call with both flags true is reported as "GPS". A call with
        // both flags false is reported as "Map".
        params[AnalyticsParam.TYPE] = when {
            isGps -> "GPS"
            isSearch -> "Search"
            else -> "Map"
        }
        val editor = AppPreferences2.usersettings.edit()
        // The current user's id is read from the settings once and then cached
        if (AppPreferences2.currentUserId == null) {
            AppPreferences2.currentUserId = AppPreferences2.settings.getString("currentUserId", null)
        }
        // The key is the user id with "isFromGPS" appended. If no id is stored, Kotlin's nullable
        // string concatenation produces "nullisFromGPS". apply() writes the change in the
        // background.
        editor.putBoolean(AppPreferences2.currentUserId + "isFromGPS", isGps).apply()
        // getDistanceKm is called again below, so the event and the user attribute both get the
        // same rounded distance.
        params[AnalyticsParam.DISTANCE_KM] = NumberRounder.round(getDistanceKm())

        eventTrackingManager.trackEvent(TrackingEvent.ACTION_LOCATION_PICKED, params)

        eventTrackingManager.analytics.setUserAttributes(
            mapOf(AnalyticsParam.CURRENT_DISTANCE_KM_CHOSEN to NumberRounder.round(getDistanceKm()))
        )
    }

    companion object {
        /**
         * Both coordinates must be non-zero. A saved point such as (0.0, 12.5) on the equator
         * therefore counts as no location.
         */
        fun hasLocation() =
            AppPreferences.savedLatitude() != 0.0 && AppPreferences.savedLongitude() != 0.0

        fun getDistanceKm(): Double {
            val savedDistance = AppPreferences.savedDistanceKm()
            // A saved value of 0.0 is treated as unset. In that case the default is
            // ViewExtensions.radiusKm(5.0) on tablets and 10.0 km on other devices.
            return if (savedDistance != 0.0)
                savedDistance
            else {
                if (ViewExtensions.isTablet) ViewExtensions.radiusKm(5.0) else 10.0
            }
        }

        fun setPickedLocation(latLng: LatLngInfo) {
            // The coordinates are saved before the post, so anything reacting to the posted
            // LatLngBounds2 can already read the new location.
            AppPreferences.saveLocation(latLng.latitude, latLng.longitude)
            AppPreferences.postPickedLocation(LatLngBounds2())
        }
    }
}
