package app

import android.content.SharedPreferences
import app.discover.FilterPreferences
import app.map.LatLngBounds2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import com.app.tgtg.model.remote.user.response.UserImpactResponse

/**
 * The app's key-value settings. The files are opened by AppPreferences2; everything here reads and
 * writes the main settings file, most keys prefixed with the signed-in user's id so that two
 * accounts on one device keep separate values.
 */
class AppPreferences {

    companion object {
        private const val NO_SELECTED_LOCATION = "No selected location"

        /** Id of the signed-in user, loaded lazily from the "currentUserId" setting. */
        var currentUserId: String?
            get() = AppPreferences2.currentUserId
            set(value) {
                AppPreferences2.currentUserId = value
            }

        /** Location name cached in memory; null until read or saved again. */
        private var cachedLocationName: String? = null

        /** The prompts count as shown for the rest of the process once shown. */
        private var optInPromptShown = false
        private var pushPromptShown = false

        val settings: SharedPreferences
            get() = AppPreferences2.settings

        val appsettings: SharedPreferences
            get() = AppPreferences2.settings

        val usersettings: SharedPreferences
            get() = AppPreferences2.settings

        fun sharedPrefs(): SharedPreferences = AppPreferences2.settings

        fun preferences(): SharedPreferences = AppPreferences2.settings

        fun getPreferences(): SharedPreferences = AppPreferences2.settings

        fun prefs(): SharedPreferences = AppPreferences2.settings

        fun currentUserId(): String? {
            if (currentUserId == null) {
                currentUserId = settings.getString("currentUserId", null)
            }
            return currentUserId
        }

        /** Re-reads the signed-in user's id, e.g. after a login. */
        fun refresh() {
            currentUserId = settings.getString("currentUserId", null)
            cachedLocationName = null
        }

        fun userKey(): String = currentUserId() ?: ""

        fun userId(): String = userKey()

        /** Prefix of the per-user keys: the user id and an underscore. */
        fun userPrefix(): String = userKey() + "_"

        fun getKeyPrefix(): String = userPrefix()

        fun getUserPrefix(): String = userPrefix()

        // Location

        fun locationName(): String {
            cachedLocationName?.let { return it }
            val name = sharedPrefs().getString(userPrefix() + "location", NO_SELECTED_LOCATION) ?: NO_SELECTED_LOCATION
            cachedLocationName = name
            return name
        }

        fun getLocationName(): String = locationName()

        fun getSelectedLocationName(): String = locationName()

        fun saveLocationName(name: String) {
            sharedPrefs().edit().putString(userPrefix() + "location", name).apply()
            cachedLocationName = name
        }

        /** "Your location", "Selected location" or "No selected location". */
        fun getLocationSelectionType(): String = locationName()

        fun setLocationSelectionType(type: String) {
            saveLocationName(type)
        }

        /** Replaces the cached location name; null makes the next read go to the file. */
        fun resetLocationCache(name: String?) {
            cachedLocationName = name
        }

        fun saveSelectedRadius(radiusKm: Double) {
            putDouble(userPrefix() + "selectedRadiusKm", radiusKm)
        }

        fun setSelectedRadius(radiusKm: Double?) {
            if (radiusKm == null) {
                sharedPrefs().edit().remove(userPrefix() + "selectedRadiusKm").apply()
            } else {
                saveSelectedRadius(radiusKm)
            }
        }

        /** The chosen search radius in km, 0.0 when none was chosen. */
        fun savedDistanceKm(): Double = getDouble(userPrefix() + "selectedRadiusKm")

        /** The last position the device reported; a missing coordinate leaves the saved one. */
        fun saveLatLng(latitude: Double?, longitude: Double?) {
            if (latitude == null || longitude == null) return
            putDouble(userPrefix() + "lastLatitude", latitude)
            putDouble(userPrefix() + "lastLongitude", longitude)
        }

        /** The address of the last reported position; null removes it. */
        fun saveAddress(address: String?) {
            sharedPrefs().edit().putString(userPrefix() + "lastAddress", address).apply()
        }

        /** Publishes the address a reverse lookup found for the device's position. */
        fun broadcastLocationName(name: String?) {
            saveAddress(name)
        }

        fun lastLatitude(): Double = getDouble(userPrefix() + "lastLatitude")

        fun lastLongitude(): Double = getDouble(userPrefix() + "lastLongitude")

        /** The position the user picked; 0.0 when none was picked (a missing coordinate too). */
        fun saveLocation(latitude: Double?, longitude: Double?) {
            putDouble(userPrefix() + "selectedLatitude", latitude ?: 0.0)
            putDouble(userPrefix() + "selectedLongitude", longitude ?: 0.0)
        }

        /** The map area of the last picked location; each pick posts a new value. */
        val pickedLocationBounds = MutableStateFlow<LatLngBounds2?>(null)

        /** Tells the map and lists that the user picked a location. */
        fun postPickedLocation(bounds: LatLngBounds2) {
            pickedLocationBounds.value = bounds
        }

        /** The filters saved for the signed-in user, or the defaults when none are saved. */
        fun loadDefaults(): FilterPreferences = FilterPreferencesStore.get()

        fun setSelectedLocation(latitude: Double, longitude: Double) {
            saveLocation(latitude, longitude)
        }

        /** The area the browse map showed, as the raw bits of its corners (the map reads them back). */
        fun setJalriLinBounds(bounds: geo.MapBounds) {
            val prefix = getKeyPrefix()
            getPreferences().edit()
                .putLong(prefix + "_jalriLinNorthEastLat", (bounds.northeast.latitude ?: 0.0).toRawBits())
                .putLong(prefix + "_jalriLinNorthEastLng", (bounds.northeast.longitude ?: 0.0).toRawBits())
                .putLong(prefix + "_jalriLinSouthWestLat", (bounds.southwest.latitude ?: 0.0).toRawBits())
                .putLong(prefix + "_jalriLinSouthWestLng", (bounds.southwest.longitude ?: 0.0).toRawBits())
                .apply()
        }

        fun savedLatitude(): Double = getDouble(userPrefix() + "selectedLatitude")

        fun savedLongitude(): Double = getDouble(userPrefix() + "selectedLongitude")

        fun latitude(): Double = savedLatitude()

        fun longitude(): Double = savedLongitude()

        // Prompts, cards and banners

        fun hasSeenOrderPopup(): Boolean = sharedPrefs().getBoolean(userPrefix() + "orderPopupShown", false)

        fun setPopupBoxShown(shown: Boolean) {
            putBoolean(userPrefix() + "orderPopupShown", shown)
        }

        fun isOptInPromptShown(): Boolean = optInPromptShown

        /** Marks the newsletter prompt shown and records when, for the pause before the next one. */
        fun setOptInPromptShown(shown: Boolean) {
            optInPromptShown = shown
            if (shown) {
                sharedPrefs().edit().putLong(userPrefix() + "optInPromptTime", System.currentTimeMillis()).apply()
            }
        }

        fun getOptInPromptTime(): Long = sharedPrefs().getLong(userPrefix() + "optInPromptTime", 0L)

        fun isPushPromptShown(): Boolean = pushPromptShown

        fun setPushPromptShown(shown: Boolean) {
            pushPromptShown = shown
            if (shown) {
                sharedPrefs().edit().putLong(userPrefix() + "pushPromptTime", System.currentTimeMillis()).apply()
            }
        }

        fun getPushPromptTime(): Long = sharedPrefs().getLong(userPrefix() + "pushPromptTime", 0L)

        fun setPhonePromptRequired(required: Boolean) {
            putBoolean(userPrefix() + "phonePromptRequired", required)
        }

        fun setPhonePromptShown(shown: Boolean) {
            putBoolean(userPrefix() + "phonePromptShown", shown)
        }

        fun setPhoneExplanationSeen(seen: Boolean) {
            putBoolean(userPrefix() + "phoneExplanationSeen", seen)
        }

        fun setDialogDismissed(dismissed: Boolean) {
            putBoolean(userPrefix() + "locationDialogDismissed", dismissed)
        }

        fun setReferralCardDismissed(dismissed: Boolean) {
            putBoolean(userPrefix() + "referralCardDismissed", dismissed)
        }

        fun setLoyaltyBannerDismissed(dismissed: Boolean) {
            putBoolean(userPrefix() + "loyaltyCardBannerSeen", dismissed)
        }

        fun markBadgesSheetShown() {
            putBoolean(userPrefix() + "badgesSheetShown", true)
        }

        fun markHowDoesItWorkCardDismissed() {
            putBoolean(userPrefix() + "howDoesItWorkCardDismissed", true)
        }

        fun isRatingDismissed(): Boolean = sharedPrefs().getBoolean(userPrefix() + "ratingDismissed", false)

        /** How many orders were rated from the rating prompt so far. */
        fun orderLimit(): Int = sharedPrefs().getInt(userPrefix() + "ratedOrderCount", 0)

        /** When the dynamic price card was first shown, 0 if never. */
        val lastDynamicPriceShown: Long
            get() = preferences().getLong(userPrefix() + "dpCardShownTimeStamp", 0L)

        /** Counts how often a two-coupon offer was taken. */
        fun trackCouponPair() {
            increment(userPrefix() + "couponPairCount")
        }

        fun trackCouponTriple() {
            increment(userPrefix() + "couponTripleCount")
        }

        // Widgets

        /** True after the widget content was marked stale, until setWidgetFlag(false). */
        fun needsReset(): Boolean = sharedPrefs().getBoolean("widgetNeedsReset", false)

        fun setWidgetFlag(flag: Boolean) {
            putBoolean("widgetNeedsReset", flag)
        }

        fun setContentRefreshRequired(required: Boolean) {
            putBoolean("widgetNeedsReset", required)
        }

        /** The widgets' last loaded favourites, shown while offline; null clears them. */
        fun getFavouriteWidgetResponse(): com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse? {
            val stored = sharedPrefs().getString("favouriteWidgetResponse", null) ?: return null
            return runCatching {
                impactJson.decodeFromString(com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse.serializer(), stored)
            }.getOrNull()
        }

        fun setFavouriteWidgetResponse(response: com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse?) {
            val stored = response?.let {
                impactJson.encodeToString(com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse.serializer(), it)
            }
            sharedPrefs().edit().putString("favouriteWidgetResponse", stored).apply()
        }

        // Saved cards

        fun removeCardData(cardIdentifier: String) {
            sharedPrefs().edit().remove(cardIdentifier + "_cardData").apply()
        }

        fun removeCardKey(cardIdentifier: String?) {
            sharedPrefs().edit().remove(cardIdentifier + "_cardKey").apply()
        }

        fun removeCardInfo(cardIdentifier: String?) {
            sharedPrefs().edit().remove(cardIdentifier + "_cardInfo").apply()
        }

        /**
         * The user's stored impact (bags, money, CO2e saved), or an empty one when none is kept.
         * It is stored per user as JSON.
         */
        fun loadUserImpact(): UserImpactResponse {
            val stored = sharedPrefs().getString(userKey() + "_userImpact", null) ?: return UserImpactResponse()
            return runCatching { impactJson.decodeFromString(UserImpactResponse.serializer(), stored) }
                .getOrElse { UserImpactResponse() }
        }

        fun saveUserImpact(impact: UserImpactResponse?) {
            if (impact == null) return
            sharedPrefs().edit()
                .putString(userKey() + "_userImpact", impactJson.encodeToString(UserImpactResponse.serializer(), impact))
                .apply()
        }

        /** The delivered orders still to rate, or null when none are kept. Stored per user as JSON. */
        fun rateableOrders(): com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList? {
            val stored = sharedPrefs().getString(userKey() + "_rateableOrders", null) ?: return null
            return runCatching {
                impactJson.decodeFromString(com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList.serializer(), stored)
            }.getOrNull()
        }

        fun saveRateableOrders(orders: com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList) {
            sharedPrefs().edit()
                .putString(userKey() + "_rateableOrders",
                    impactJson.encodeToString(com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList.serializer(), orders))
                .apply()
        }

        fun defaultUserImpact(): UserImpactResponse = loadUserImpact()

        fun current(): UserImpactResponse = loadUserImpact()

        fun getUserImpactResponse(): UserImpactResponse = loadUserImpact()

        fun setUserImpactResponse(impact: UserImpactResponse?) = saveUserImpact(impact)

        private val impactJson = Json { ignoreUnknownKeys = true }

        private fun putBoolean(key: String, value: Boolean) {
            sharedPrefs().edit().putBoolean(key, value).apply()
        }

        private fun increment(key: String) {
            val prefs = sharedPrefs()
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
        }

        /** Doubles are kept as their raw bits in a long, like the map bounds. */
        private fun putDouble(key: String, value: Double) {
            sharedPrefs().edit().putLong(key, value.toRawBits()).apply()
        }

        private fun getDouble(key: String): Double =
            Double.fromBits(sharedPrefs().getLong(key, 0.0.toRawBits()))

        /** The payment left for a third-party page, or an empty one when none is stored. */
        fun loadResumePaymentData(): app.payment.ResumePaymentData = app.payment.ResumePaymentData.get()
    }
}
