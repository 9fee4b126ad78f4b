package app.data2

import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import android.content.Context
import app.AppPreferences
import app.AppPreferences2
import app.AuthTokens
import app.BioDataDao
import app.CacheOwner
import app.LocationTracker
import app.OrderDao
import app.UserStore
import app.api.ApiService
import app.ui2.ServerHolder
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.MobileUserReferral
import util.ViewUtils
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.ResponseBody
import tracking.EventTrackingManager

/**
 * The signed-in user: the user data and settings, kept in [userStore] and its preferences, and
 * refreshed from the backend. When the session turns unauthorized the user is signed out.
 */
class UserRepository(
    val context: Context,
    val scope: CoroutineScope,
    val apiService: ApiService,
    val locationProvider: LocationTracker,
    val userStore: UserStore,
    val eventTrackingManager: EventTrackingManager,
    val cacheDao: CacheOwner,
    val favoriteDao: OrderDao,
    val eventDao: BioDataDao,
    val authTokens: AuthTokens,
    val serverHolder: ServerHolder,
) {

    val sessionState = SessionState(authTokens)

    init {
        scope.launch { UnauthorizedFlowJob(this@UserRepository).run() }
    }

    /**
     * The current user: the one in memory, else the one stored by the last session, else an
     * empty user (nobody signed in).
     */
    fun currentUser(): UserData {
        userStore.user?.let { return it }
        val stored = UserData.fromJson(AppPreferences2.settings.getString("currentUser", null)) ?: UserData()
        userStore.user = stored
        return stored
    }

    fun getCurrentUser(): UserData = currentUser()

    /** The current user, as the main screen's prompts read it. */
    fun getUserInfo(): UserData = currentUser()

    /** Whether the user holds active vouchers; the voucher list keeps it current. */
    data class VoucherStatus(val hasAnyVouchers: Boolean)

    @get:JvmName("currentVoucherStatus")
    var voucherStatus = VoucherStatus(false)

    fun getVoucherStatus(): VoucherStatus = voucherStatus

    fun getUser(): UserData = currentUser()

    fun load(): UserData = currentUser()
    /** Stamps on the user's loyalty card (the card is full at 9); 0 without a card. */
    fun getLoyaltyStamps(): Int = currentUser().mobileUserLoyaltyCard?.loyaltyStamps ?: 0

    /**
     * After a login: loads the signed-in user. True when the new session works and the user is
     * known.
     */
    suspend fun checkEmailVerified(): Boolean = refresh().isSuccess

    /** A login from a web link proves the address: the user's e-mail counts as verified. */
    fun onLoggedIn() {
        currentUser().userEmailVerified = true
    }

    fun details(): UserData = currentUser()

    fun user(): UserData = currentUser()

    fun userAccount(): UserData = currentUser()

    /** The current user's profile answers (country, birth date, gender, diet) live on the user. */
    fun getUserProfile(): UserData = currentUser()

    /** The current user's settings (see [currentUserSettings]). */
    fun getUserSettings(): UserSettings = currentUserSettings()

    /** The user's settings, as the screens that switch features on read them. */
    fun getConfig(): UserSettings = currentUserSettings()
    /** The settings of the user's country, e.g. the suggested phone country code. */
    fun countrySettings(): UserSettings = currentUserSettings()

    val userData: UserData get() = currentUser()

    /** The signed-in user, as the store sign-up reads and changes it. */
    @get:JvmName("signedInUser")
    val user: UserData get() = currentUser()

    /**
     * The current user's settings, from memory or the stored ones, else empty settings.
     */
    fun currentUserSettings(): UserSettings {
        userStore.userSettings?.let { return it }
        val stored = UserSettings.fromJson(AppPreferences2.settings.getString("userSettingsJson", null)) ?: UserSettings()
        userStore.userSettings = stored
        return stored
    }

    /**
     * The app settings last fetched from the backend, or defaults when none are stored.
     */
    fun getAppSettings(): AppSettings =
        AppSettings.fromJson(AppPreferences.settings.getString("appSettings", null)) ?: AppSettings()

    /** True while the app settings carry a service notice to show. */
    fun hasPanic(): Boolean = !getAppSettings().panicMessage.isNullOrEmpty()

    /** True when the current user's e-mail address is verified. */
    fun isVerified(): Boolean = currentUser().isUserEmailVerified()

    /** The current user's loyalty card, if they have one. */
    fun getLoyalty() = currentUser().mobileUserLoyaltyCard

    /** [getLoyalty], as the loyalty card view binds it. */
    fun getLoyaltyCard() = getLoyalty()

    /** [getPrice], the bag price with the loyalty card. */
    fun getLoyaltyPrice(): Price? = getPrice()

    /** True while the discover screen shows the banner asking to verify the e-mail address. */
    fun verifyBannerShown(): Boolean = !isVerified()

    /** The current user's settings (see [currentUserSettings]). */
    val settings: UserSettings get() = currentUserSettings()

    /** Keeps [settings] in memory and stored; [notify] is unused here. */
    @Suppress("UNUSED_PARAMETER")
    fun saveSettings(settings: UserSettings, notify: Boolean) {
        userStore.userSettings = settings
        AppPreferences2.settings.edit().putString("userSettingsJson", settings.toJson()).apply()
    }

    /**
     * Sends the invited user's answer [state] to a referral; the stored referral and user take the
     * state the backend confirms.
     */
    suspend fun getUserReferral(state: String): Result<MobileUserReferral> =
        apiService.updateReferralAcceptanceState(
            UserReferralUpdateAcceptanceStateRequest(state, ViewUtils.getDeviceId(context))
        ).map { response ->
            val referral = (currentUser().mobileUserReferral ?: MobileUserReferral())
                .copy(userReferralAcceptanceState = response.state ?: state)
            userStore.storeUser(currentUser().copy(mobileUserReferral = referral))
            referral
        }

    /** The user as stored, for the referral it carries. */
    fun referral(): UserData = currentUser()

    /** The user's referral after refreshing the user from the backend (the stored one if that fails). */
    suspend fun loadReferral(): MobileUserReferral? {
        refresh()
        return currentUser().mobileUserReferral
    }
    /** The app settings, as the voucher and checkout screens name them. */
    fun getSettings(): AppSettings = getAppSettings()

    /**
     * Fetches the user from the backend and stores it on success.
     */
    suspend fun refresh(): Result<UserData> =
        apiService.getUserData().onSuccess {
            userStore.storeUser(it)
            // The settings, which the demographics questions screen reads, carry the questions left for this user.
            getCachedUser().demographicScreens = it.demographicScreens
        }

    /** The app settings, under the name the me page reads them by. */
    fun getAppConfiguration(): AppSettings = getAppSettings()

    /** Stamps on the user's loyalty card; -1 when the user has no card. */
    fun getStampCount(): Int = currentUser().mobileUserLoyaltyCard?.loyaltyStamps ?: -1

    /** [getStampCount] as the loyalty banner reads it. */
    fun stampCount(): Int = getStampCount()

    /** The stored user, as the loyalty banner reads it ([userData] under its call form). */
    @JvmName("currentUserData")
    fun getUserData(): UserData = currentUser()

    /** The price of a bag with the user's loyalty card, when the card has one. */
    fun getPrice(): Price? = currentUser().mobileUserLoyaltyCard?.price

    /** The me page: the user's all-time impact. */
    suspend fun getMePage(): Result<MePageResponse> = apiService.getMePage()

    /** The signed-in user's money saved: the all-time total and the month-by-month list. */
    suspend fun getMoneySaved(): Result<MoneySavedResponse> =
        apiService.getMoneySaved(currentUser().userId)

    /** The same fetch as [refresh], under the name the main screen uses. */
    suspend fun refreshUser(): Result<UserData> = refresh()

    /**
     * Fetches the user's settings from the backend and stores them on success.
     */
    suspend fun refreshSettings(): Result<UserSettings> =
        apiService.getUserSettings().onSuccess { userStore.storeUserSettings(it) }

    /**
     * Sends changed user data to the backend and stores what it answers.
     */
    suspend fun update(userData: UserData): Result<UserData> =
        apiService.updateUserData(userData).onSuccess { userStore.storeUser(it) }

    /**
     * Sends one step of the demographics questions; callers copy the answers into the current
     * user when the backend accepts them.
     */
    suspend fun updateDemographics(update: UserDemographicsUpdate): Result<ResponseBody> =
        apiService.updateUserDemographics(update)

    /**
     * Tells the backend whether the signed-in user allows marketing tracking, as a tracking event
     * of the user. Nothing is sent while nobody is signed in.
     */
    suspend fun updateTrackingConsent(allowed: Boolean): Result<Unit> {
        val userId = currentUser().userId ?: return Result.success(Unit)
        val event = TrackingEventRequest(
            "TRACKING_CONSENT",
            buildJsonObject { put("marketing_allowed", JsonPrimitive(allowed)) },
        )
        return apiService.sendTrackingEvents(TrackingEventsRequest(userId, listOf(event))).map { }
    }

    /**
     * Sends the current user, with the changes made to it in memory, to the backend.
     */
    suspend fun updateUser(): Result<UserData> = update(currentUser())

    /**
     * Refreshes user data and settings; a failure of either is thrown.
     */
    suspend fun sync() {
        refresh().getOrThrow()
        refreshSettings().getOrThrow()
    }

    /**
     * Signs the user out locally: the tokens, the stored user and settings and the user's cached
     * rows are dropped.
     */
    suspend fun handleUnauthorized() {
        // Usually the tokens are already gone (that is what turned the session unauthorized);
        // clearing them again would call the token callback twice.
        if (authTokens.hasValidTokens()) {
            authTokens.clearTokens()
        }
        userStore.storeUser(null)
        userStore.storeUserSettings(null)
        AppPreferences2.settings.edit().remove("userSettingsJson").apply()
        withContext(Dispatchers.IO) {
            cacheDao.database.clearAllTables()
        }
    }

    /**
     * Whether a server answers at [url]: a HEAD request on the IO dispatcher, failing for an
     * address that can't be reached or an error status.
     */
    suspend fun checkUrl(url: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            try {
                connection.requestMethod = "HEAD"
                val status = connection.responseCode
                if (status >= 400) throw java.io.IOException("HTTP $status at $url")
            } finally {
                connection.disconnect()
            }
        }
    }

    /** Sends the tracking events in [events] (other entries are skipped) as events of the user. */
    suspend fun submitList(events: List<Any>): Result<ResponseBody> =
        apiService.sendTrackingEvents(TrackingEventsRequest(currentUser().userId, events.filterIsInstance<TrackingEventRequest>()))

    /** The stored user's settings as the main screen's profile dialog changes them. */
    fun getCachedUser(): CachedUser = CachedUser(this)

    /** Setting [demographicScreens] stores the demographics questions still to ask (the user's, else the settings'). */
    class CachedUser(private val repository: UserRepository) {
        var demographicScreens: List<String>?
            get() = repository.currentUser().demographicScreens ?: repository.getAppSettings().demographicScreens
            set(value) {
                repository.currentUser().demographicScreens = value
                repository.getAppSettings().setDemographicScreens(value.orEmpty())
            }
    }

    companion object {
        /**
         * The "how it works" card shows until the user dismissed it.
         */
        fun isHowItWorksEnabled(): Boolean =
            !AppPreferences.sharedPrefs().getBoolean(AppPreferences.userPrefix() + "howDoesItWorkCardDismissed", false)

        /**
         * The job application card shows until the user dismissed it.
         */
        fun isJobApplicationEnabled(): Boolean =
            !AppPreferences.sharedPrefs().getBoolean(AppPreferences.userPrefix() + "jobApplicationCardDismissed", false)
    }
}
