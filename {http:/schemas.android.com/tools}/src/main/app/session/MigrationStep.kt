package app.session

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.coroutines.Continuation

/**
 * Copies the SharedPreferences values into the store. A key the store already holds keeps its
 * stored value; each value keeps its type (a string set stays a string set).
 */
class MigrationStep(
    private val kind: Int,
    completion: Continuation<Any?>?,
) : suspend (SharedPreferencesView, Preferences) -> Preferences {

    override suspend fun invoke(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        val storedKeys = currentData.asMap().keys.map { it.name }
        val toMigrate = sharedPrefs.getAll().filter { (key, _) -> key !in storedKeys }
        val preferences = currentData.toMutablePreferences()
        for ((key, value) in toMigrate) {
            when (value) {
                is Boolean -> preferences[booleanPreferencesKey(key)] = value
                is Float -> preferences[floatPreferencesKey(key)] = value
                is Int -> preferences[intPreferencesKey(key)] = value
                is Long -> preferences[longPreferencesKey(key)] = value
                is String -> preferences[stringPreferencesKey(key)] = value
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    preferences[stringSetPreferencesKey(key)] = value as Set<String>
                }
            }
        }
        return preferences.toPreferences()
    }
}
