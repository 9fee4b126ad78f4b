package com.app.tgtg.activities.badges

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import app.data2.DiscoverRepository
import app.data2.UserBadgeRepository
import app.data2.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.LocationTracker
import tracking.EventTrackingManager
import widgetupdate.FavouriteWidgetRepository

class BadgesViewModel(
    private val savedStateHandle: SavedStateHandle,
    val badgesRepository: UserBadgeRepository,
    val locationManager: LocationTracker,
    val itemRepository: DiscoverRepository,
    private val userRepository: UserRepository,
    private val favouriteWidgetRepository: FavouriteWidgetRepository,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Null means no badge is selected.
     */
    private val _selection = MutableStateFlow<BadgeListItem?>(null)
    val selection: StateFlow<BadgeListItem?> = _selection

    /**
     * Null until a location has been obtained.
     */
    private val _location = MutableStateFlow<LatLng?>(null)
    /**
     * Unlike isLoading, this exposes the mutable flow itself, so anyone holding it can also assign
     * values.
     */
    val location = _location

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    internal val loadingFlow = _isLoading

    /** The user's badges; null until the first load succeeds. */
    val userBadgesFlow = MutableStateFlow<UserBadgesResponse?>(null)

    /** The details of the selected badge; null while none are loaded. */
    val badgeDetailsFlow = MutableStateFlow<UserBadgeDetailsResponse?>(null)

    /** The same two flows under the names the page's compiled body (BadgeComposeLambda) reads. */
    val userBadges: StateFlow<UserBadgesResponse?> get() = userBadgesFlow
    val badgeDetails: StateFlow<UserBadgeDetailsResponse?> get() = badgeDetailsFlow

    /** Where the page reads the app settings (the date of the last badge, the badges page's address). */
    val settingsRepository: UserRepository get() = userRepository

    private var isInitialized = false

    /** The arguments the page was opened with (its badgeId), under their minified name. */
    val a: SavedStateHandle get() = savedStateHandle

    /** Where the page's events go (the screen view) and a favourite added from it. */
    val tracker: EventTrackingManager get() = eventTrackingManager
    val analytics: EventTrackingManager get() = eventTrackingManager

    /** Told when a favourite changes here, so the favourites widget shows it. */
    val favoritesManager: FavouriteWidgetRepository get() = favouriteWidgetRepository

    fun setInitialized(initialized: Boolean) {
        isInitialized = initialized
    }
}
