package app.api.call

import app.AuthTokens
import app.api.AuthApiService
import app.data2.AppRepository
import app.interceptors.TokenRefreshInterceptor
import com.app.tgtg.model.remote.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import oo.d_2

/**
 * Token and settings calls that suspend instead of blocking: one at a time, under [lock], so
 * concurrent callers refresh the token once (see [TokenRefreshInterceptor.refreshAccessToken]).
 */
class ApiClient(
    private val appRepository: AppRepository,
    private val authApiService: AuthApiService,
    private val authTokens: AuthTokens,
) {
    private val lock = d_2()

    /**
     * Fetches the app settings (stored on success, see [AppRepository.fetchAppSettings]); when the
     * fetch fails, the settings of [storedSettings] (their JSON), or null.
     */
    suspend fun fetchConfig(storedSettings: String?): AppSettings? =
        lock.withLock {
            appRepository.fetchAppSettings().getOrNull() ?: AppSettings.fromJson(storedSettings)
        }

    /**
     * The Authorization header to send again a request that the backend refused with
     * [staleHeader]: the token another caller refreshed meanwhile, else a new one; null when no
     * token could be had.
     */
    suspend fun fetchResponse(staleHeader: String?): String? =
        lock.withLock {
            withContext(Dispatchers.IO) { TokenRefreshInterceptor.refreshAccessToken(authApiService, authTokens, staleHeader) }
        }

    /** A new Authorization header for the stored refresh token, or null (see [fetchResponse]). */
    suspend fun refreshToken(): String? =
        lock.withLock {
            withContext(Dispatchers.IO) { TokenRefreshInterceptor.refreshAccessToken(authApiService, authTokens) }
        }
}
