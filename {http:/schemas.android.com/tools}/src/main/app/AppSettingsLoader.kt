package app

import android.content.Context

import com.app.tgtg.model.remote.AppSettings

/**
 * Loads [AppSettings] from SharedPreferences with in-memory caching.
 */
class AppSettingsLoader(appContext: Context) {

    var cachedSettings: AppSettings? = null

    /**
     * Returns cached [AppSettings] if available, otherwise loads from SharedPreferences
     * and caches the result for subsequent calls.
     */
    fun getSettings(): AppSettings {
        // A null field means not yet loaded; once set, later calls never reread preferences.
        if (cachedSettings == null) {
            val settingsJson = AppPreferences.settings.getString("appSettings", null)
            val parsed = settingsJson?.let {
                // Malformed stored JSON yields defaults instead of an exception.
                try { AppSettings.fromJson(it) } catch (_: Exception) { null }
            }
            cachedSettings = parsed ?: AppSettings()
        }
        // Non-null here because the branch above always assigns.
        return cachedSettings!!
    }
}
