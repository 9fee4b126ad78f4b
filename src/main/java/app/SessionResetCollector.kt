package app

import androidx.datastore.preferences.core.edit

/**
 * Clears every key in this store, not only the session entries.
 */
suspend fun collectSessionReset(repository: AuthTokens) =
    repository.authDataStore.edit { preferences ->
        preferences.clear()
    }
