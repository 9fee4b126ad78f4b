/*
 * Fetches every discover bucket for the current user and location, then updates shared favorites
 * state from the response. Request inputs come from the repository's location and user providers,
 * global view settings, request constants and stored preferences. On success, the favorite ids and
 * the dynamic-price flag on the repository are replaced, and the callback is told on the main
 * thread whether any favorite has stock. The caller receives the API result unchanged.
 */
package app.data2

import app.AppPreferences2
import app.FavoritesCallback
import util.ViewUtils
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchDiscoverBuckets(
    discoverItems: DiscoverRepository,
    callback: FavoritesCallback,
    includeDotBadge: Boolean?,
    excludedIds: List<SupportedBucket>,
): Result<DiscoverAllBucketsResponse> {
    val apiService = discoverItems.apiService
    val location = discoverItems.locationProvider.getLastLocation()
    val radius = ViewUtils.getRadius()
    val userId = discoverItems.userRepository.getUser().userId
    val experiment = DiscoverRequestConstants.EXPERIMENT.value.toString()
    val debugMode = DiscoverRequestConstants.DEBUG_MODE.value.toString().toBoolean()
    val userSettings = AppPreferences2.usersettings
    // Lazily cache the current user id from the settings
    if (AppPreferences2.currentUserId == null) {
        AppPreferences2.currentUserId = AppPreferences2.settings.getString("currentUserId", null)
    }
    // The key is prefixed with the cached user id, so if no id is stored, the interpolated prefix
    // is the text "null".
    val isFromGps = userSettings.getBoolean("${AppPreferences2.currentUserId}isFromGPS", false)
    val request = DiscoverAllBucketsRequest(
        location,
        radius,
        excludedIds,
        userId,
        experiment,
        includeDotBadge,
        debugMode,
        isFromGps,
    )
    val result = apiService.discoverBuckets(
        request,
        DiscoverRepository.getLocale(),
        discoverItems.getSessionId(),
    )
    // Nothing below runs on failure, so the favorites, the price flag and the callback are left
    // untouched.
    result.onSuccess { response ->
        val favoritesBucket = response.discoverBuckets.firstOrNull { it.displayType == "FAVORITES" }
        val favoriteItems = favoritesBucket?.items
        // Favorites are only rewritten when a FAVORITES bucket with a non-null item list exists.
        // An empty list still clears them.
        if (favoriteItems != null) {
            val ids = favoriteItems.map { it.information.itemId }
            val favorites = discoverItems.favorites
            // Converting to a set drops repeated ids before the shared set is cleared and
            // refilled, so ids [4, 4, 9] store two entries.
            val itemIds = ids.toSet()
            favorites.itemIds.clear()
            favorites.itemIds.addAll(itemIds)
            favorites.itemIdsState.setValue(favorites.itemIds.toList())
        }
        // This is recomputed on every successful fetch, and buckets with null items count as
        // having no dynamic prices.
        discoverItems.hasDynamicPrices = response.discoverBuckets.any { bucket ->
            val items = bucket.items
            items != null && items.any { it.information.dynamicPriceInfo != null }
        }
        // A missing bucket or a null item list yields false, so the callback is always invoked on
        // success.
        val hasAvailableFavorites = favoritesBucket?.items?.any { it.itemsAvailable > 0 } ?: false
        withContext(Dispatchers.Main) {
            callback.onFavoritesLoaded(hasAvailableFavorites)
        }
    }
    return result
}
