package app.data2

import android.content.Context

import app.AuthTokens
import app.SaveTokensTask
import app.SessionResetCollector
import app.api.ApiService

import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.k4_2

import retrofit2.HttpException

class AuthService(
    val context: Context,
    val apiService: ApiService,
    val tokenManager: AuthTokens
) {
    suspend fun authenticateEmail(r: EmailAuthenticateRequest) =
        apiService.loginByEmail(r)

    /**
     * On success the tokens are stored before the Result is returned unchanged; a failure stores
     * nothing.
     */
    suspend fun loginWithPin(r: AuthByRequestPinRequest) =
        apiService.loginByRequestPin(r).onSuccess { saveTokens(it) }

    /**
     * Returns a state rather than a Result: tokens are saved first on success, HTTP 202 becomes
     * BannerPopup, any other failure PollingFailed.
     */
    suspend fun pollForLogin(r: AuthByRequestPollingIdRequest) =
        apiService.loginByRequestPollingId(r).fold(
            onSuccess = { resp ->
                saveTokens(resp)
                FavoriteEndListener(resp)
            },
            onFailure = { error ->
                // HTTP 202 means the login request has not been confirmed yet
                if (error is HttpException && error.code() == 202)
                    BannerPopup
                else
                    PollingFailed
            }
        )

    suspend fun loginWithToken(r: AuthByRequestTokenRequest) =
        apiService.loginByRequestToken(r).onSuccess { saveTokens(it) }

    suspend fun loginFromWeb(r: DirectWebToAppLoginRequest) =
        apiService.loginByDirectWebToAppToken(r).onSuccess { saveTokens(it) }

    suspend fun loginWithThirdParty(r: LoginByThirdPartyRequest) =
        apiService.loginByThirdParty(r).onSuccess { saveTokens(it) }

    suspend fun logout() {
        // A failed server-side logout is only logged; the local session is cleared regardless
        runCatching {
            apiService.logout()
        }.onFailure {
            sp.c_2.a.j("Exception Ignored: ${it.message}")
        }
        // Runs whether or not the server logout failed.
        pm.e_2.Z(SessionResetCollector(tokenManager, null))
        if (af.v_2.g()) {
            yf.d0_2.j.A().e()
        }
        val signInStorage = xg.k_2.a(context)
        // The account field is read under the storage object's lock.
        val account = synchronized(signInStorage) { signInStorage.b }
        // This step runs only when a stored account exists.
        if (account != null) {
            val options = GoogleSignInOptions.l
            k4_2.n(options)
            wg.a_2(context, options).d()
        }
    }

    suspend fun signUpByEmail(r: SignUpByEmailRequest) =
        apiService.signUpByEmail(r).onSuccess { it.loginResponse?.let(::saveTokens) }

    suspend fun signUpWithThirdParty(r: SignUpByThirdPartyRequest) =
        apiService.signUpByThirdParty(r).onSuccess { saveTokens(it) }

    /**
     * The TTL is in seconds, as the response field name says.
     */
    fun saveTokens(response: LoginResponse) {
        pm.e_2.Z(
            SaveTokensTask(
                tokenManager,
                response.accessToken,
                response.refreshToken,
                response.accessTokenTtlSeconds,
                null
            )
        )
    }
}
