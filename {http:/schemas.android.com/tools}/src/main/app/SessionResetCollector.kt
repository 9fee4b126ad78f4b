package app

import androidx.datastore.preferences.core.edit

/**
 * Clears every key in this store, not only the session entries.
 */
suspend fun collectSessionReset(repository: AuthTokens) =
    repository.authDataStore.edit { preferences ->
        preferences.clear()
    }

/**
 * Forgets the stored tokens on logout; run as a blocking block by AuthService.logout. The
 * trailing continuation is the one the compiled lambda carried and is not used.
 */
class SessionResetCollector(
    private val tokenManager: AuthTokens,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        tokenManager.clearTokens()
    }
}
