package app

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Holds authentication tokens for the session.
 */
class AuthTokens(val authDataStore: DataStore<Preferences>) {
    companion object {
        val ACCESS_TOKEN_KEY = stringPreferencesKey("accessToken")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("refreshToken")
        val ACCESS_TOKEN_EXPIRES_KEY = longPreferencesKey("accessTokenExpiresAtUtc")

        // The three one-shot readers (collectFavorites, collectItems, collectOrders) name the token keys so.
        val FAVORITES_KEY = ACCESS_TOKEN_KEY
        val ITEMS_KEY = REFRESH_TOKEN_KEY
        val ORDERS_KEY = ACCESS_TOKEN_EXPIRES_KEY
    }

    @JvmField
    var tokenCallback: (() -> Any?)? = null

    /**
     * True only when both stored strings are present and non-empty; an empty string counts as
     * missing.
     */
    fun hasValidTokens(): Boolean {
        val str = accessToken
        if (str != null && str.length != 0) {
            val str2 = refreshToken
            return str2 != null && str2.length != 0
        }
        return false
    }

    // Starts as true and is exposed read-only through authState.
    val authStateFlow = MutableStateFlow(true)
    val authState = authStateFlow.asStateFlow()

    /** authStateFlow as ResetLambda (clearTokens' steps) sets it: k writes the value. */
    @JvmField
    val loggedIn = LoggedIn(authStateFlow)

    class LoggedIn(private val flow: MutableStateFlow<Boolean>) {
        fun k(value: Boolean) {
            flow.value = value
        }
    }

    fun getAuthorizationHeader(): String? {
        val token = accessToken
        if (token == null || token.length == 0) {
            return null
        }
        val sb: StringBuilder = StringBuilder()
        sb.append("Bearer ")
        return sb.append(token).toString()
    }


    val accessToken: String?
        get() = runBlocking { authDataStore.data.first()[ACCESS_TOKEN_KEY] }

    val refreshToken: String?
        get() = runBlocking { authDataStore.data.first()[REFRESH_TOKEN_KEY] }

    /**
     * Expiry of the access token in epoch milliseconds (UTC), or null when unknown.
     */
    val accessTokenExpiresAtUtc: Long?
        get() = runBlocking { authDataStore.data.first()[ACCESS_TOKEN_EXPIRES_KEY] }

    /**
     * True when an access token is stored and its expiry lies within [marginMillis] from now.
     */
    fun isAccessTokenExpired(marginMillis: Long = 60_000L): Boolean {
        val expiresAt = accessTokenExpiresAtUtc ?: return false
        return System.currentTimeMillis() + marginMillis >= expiresAt
    }

    /**
     * Stores a token pair; the lifetime is in seconds from now.
     */
    suspend fun saveTokens(accessToken: String?, refreshToken: String?, accessTokenTtlSeconds: Long?) {
        authDataStore.edit { prefs ->
            if (accessToken != null) prefs[ACCESS_TOKEN_KEY] = accessToken else prefs.remove(ACCESS_TOKEN_KEY)
            if (refreshToken != null) prefs[REFRESH_TOKEN_KEY] = refreshToken
            if (accessTokenTtlSeconds != null) {
                prefs[ACCESS_TOKEN_EXPIRES_KEY] = System.currentTimeMillis() + accessTokenTtlSeconds * 1000L
            } else {
                prefs.remove(ACCESS_TOKEN_EXPIRES_KEY)
            }
        }
        authStateFlow.value = true
    }

    /**
     * Forgets both tokens, for logout or a refresh the backend refused; observers of authState
     * see false.
     */
    suspend fun clearTokens() {
        authDataStore.edit { prefs ->
            prefs.remove(ACCESS_TOKEN_KEY)
            prefs.remove(REFRESH_TOKEN_KEY)
            prefs.remove(ACCESS_TOKEN_EXPIRES_KEY)
        }
        authStateFlow.value = false
        tokenCallback?.invoke()
    }
}
