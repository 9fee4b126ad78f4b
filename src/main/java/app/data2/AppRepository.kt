package app.data2

import android.content.Context
import app.AppPreferences2
import app.AppSettingsLoader
import app.api.ApiService
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.token.PushToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * App-wide data that does not belong to a user: the app settings, the push token and the list of
 * backend environments.
 */
class AppRepository(
    val context: Context,
    val appSettingsLoader: AppSettingsLoader,
    val apiService: ApiService,
) {

    /**
     * The number of favourites to badge; null until a count is known.
     */
    val favouriteCountFlow = MutableStateFlow<Int?>(null)

    /** The service built for the chosen server; cleared when the server changes, so the next use builds anew. */
    val serviceHolder = ServiceHolder()

    class ServiceHolder {
        var service: Any? = null
    }

    /**
     * The backend environments to choose from, fetched once per collection; null when the list
     * could not be had.
     */
    val preferencesStorage: Flow<EnvironmentListResult?> = flow {
        emit(apiService.getEnvironmentList().getOrNull())
    }

    /**
     * Fetches the app settings; on success they are stored and replace the loader's cached copy.
     */
    suspend fun fetchAppSettings(): Result<AppSettings> =
        apiService.getAppSettings().onSuccess { settings ->
            AppPreferences2.settings.edit().putString("appSettings", settings.toJson()).apply()
            appSettingsLoader.cachedSettings = settings
        }

    fun getAppSettings(): AppSettings = appSettingsLoader.getSettings()

    /** The settings at hand (stored or cached). */
    fun getSettings(): AppSettings = getAppSettings()

    /** Fetches the settings; when that fails the ones at hand are kept. */
    suspend fun fetchSettings(): AppSettings = fetchAppSettings().getOrElse { getAppSettings() }

    /** The countries the app is live in, from freshly fetched settings (the ones at hand when that fails). */
    suspend fun getCountries(): List<com.app.tgtg.model.remote.Country>? = fetchSettings().countries

    /** True when the app is live in the country; sign-ups elsewhere get the default country. */
    fun isAllowedCountry(iso: String?): Boolean = isCountrySupported(iso)

    /**
     * True when the app settings list the country, compared without case.
     */
    fun isCountrySupported(countryIso: String?): Boolean =
        countryIso != null && getAppSettings().countries.orEmpty().any { it.countryIso.equals(countryIso, ignoreCase = true) }

    /**
     * Sends the push token to the backend; it is remembered only once the backend accepted it.
     */
    suspend fun registerPushToken(token: String): Result<Any> =
        apiService.savePushToken(PushToken(token, "ANDROID")).onSuccess {
            AppPreferences2.settings.edit().putString("pushToken", token).apply()
        }
}
