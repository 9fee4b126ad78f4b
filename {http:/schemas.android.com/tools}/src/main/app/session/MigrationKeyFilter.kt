package app.session

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * Decides whether the SharedPreferences migration still has work: always for emptyKeys (migrate
 * everything), otherwise while any of keysToMigrate is not yet in the store.
 */
class MigrationKeyFilter(
    private val keysToMigrate: Set<String>,
    completion: Continuation<Any?>?,
) : suspend (Preferences) -> Boolean {

    override suspend fun invoke(currentData: Preferences): Boolean {
        if (keysToMigrate === emptyKeys) {
            return true
        }
        val storedKeys = currentData.asMap().keys.map { it.name }
        return keysToMigrate.any { it !in storedKeys }
    }
}
