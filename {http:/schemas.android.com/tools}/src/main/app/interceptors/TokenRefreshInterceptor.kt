package app.interceptors

import app.AuthTokens
import app.api.AuthApiService
import com.app.tgtg.model.remote.user.requests.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Refreshes the access token before a request is sent when the stored one has expired, and
 * sends the request with the new token. Requests without an Authorization header are left alone.
 */
class TokenRefreshInterceptor(
    private val authApiService: AuthApiService,
    private val authTokens: AuthTokens
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Authorization") == null || !authTokens.isAccessTokenExpired()) {
            return chain.proceed(request)
        }
        val header = refreshAccessToken(authApiService, authTokens)
            ?: return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header("Authorization", header).build()
        )
    }

    companion object {
        private val lock = Any()

        /**
         * Exchanges the stored refresh token for a new pair and stores it; returns the new
         * Authorization header, or null when there is no refresh token or the backend refused it.
         * A refused (4xx) refresh clears the tokens. Concurrent callers refresh once: whoever
         * waited on the lock reuses a token that changed meanwhile.
         */
        fun refreshAccessToken(authApiService: AuthApiService, authTokens: AuthTokens, staleHeader: String? = null): String? =
            synchronized(lock) {
                val current = authTokens.getAuthorizationHeader()
                if (staleHeader != null && current != null && current != staleHeader) {
                    return current
                }
                if (staleHeader == null && current != null && !authTokens.isAccessTokenExpired()) {
                    return current
                }
                val refreshToken = authTokens.refreshToken
                if (refreshToken.isNullOrEmpty()) return null
                val response = try {
                    authApiService.refreshToken(RefreshTokenRequest(refreshToken)).execute()
                } catch (e: Exception) {
                    return null
                }
                val body = response.body()
                if (!response.isSuccessful || body == null || body.accessToken.isNullOrEmpty()) {
                    if (response.code() in 400..499) runBlocking { authTokens.clearTokens() }
                    return null
                }
                runBlocking {
                    authTokens.saveTokens(body.accessToken, body.refreshToken ?: refreshToken, body.accessTokenTtlSeconds)
                }
                authTokens.getAuthorizationHeader()
            }
    }
}
