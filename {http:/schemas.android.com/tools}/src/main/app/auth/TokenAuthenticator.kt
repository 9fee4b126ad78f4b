package app.auth

import app.AuthTokens
import app.api.AuthApiService
import app.interceptors.TokenRefreshInterceptor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by refreshing the access token once and retrying the request with it. Requests
 * sent without a token, or already retried, get no second attempt.
 */
class TokenAuthenticator(
    private val authApiService: AuthApiService,
    private val authTokens: AuthTokens
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val sent = response.request.header("Authorization") ?: return null
        if (response.priorResponse != null) return null
        val header = TokenRefreshInterceptor.refreshAccessToken(authApiService, authTokens, sent) ?: return null
        return response.request.newBuilder()
            .header("Authorization", header)
            .build()
    }
}
