package app

import app.discover.FilterPreferences
import kotlinx.serialization.json.Json

/**
 * Keeps the user's filter choices in the app preferences, per user, as JSON.
 */
object FilterPreferencesStore {

    private val json = Json { ignoreUnknownKeys = true }

    private fun key(): String = AppPreferences.userPrefix() + "filterPreferences"

    /**
     * The stored filters, or the defaults when none are stored, the stored ones cannot be read,
     * or the preferences are not open yet.
     */
    fun get(): FilterPreferences {
        val stored = try {
            AppPreferences.sharedPrefs().getString(key(), null)
        } catch (e: UninitializedPropertyAccessException) {
            null
        } ?: return FilterPreferences()
        return try {
            json.decodeFromString(FilterPreferences.serializer(), stored)
        } catch (e: Exception) {
            FilterPreferences()
        }
    }

    fun set(value: FilterPreferences) {
        AppPreferences.sharedPrefs().edit()
            .putString(key(), json.encodeToString(FilterPreferences.serializer(), value))
            .apply()
    }
}
