/*
 * Logs in with a Google or Facebook token and falls back to sign-up when the server reports no
 * account for it. On success it saves tokens and calls login, or shows the busy-server error if
 * saving fails.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import app.auth.LoginType
import app.exception.ApiException as ApiException2
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import kotlinx.coroutines.launch

suspend fun LoginViewModel.loginWithThirdParty(
        type: LoginType,
        token: String?,
    ) {
            val result = authService.loginWithThirdParty(
                LoginByThirdPartyRequest(
                    deviceType = "ANDROID",
                    token = token,
                    loginType = if (type == LoginType.GOOGLE_USER) "GOOGLE" else "FACEBOOK",
                )
            )
            result
                .onSuccess {
                    val loginSuccess = verificationRepository.saveTokens()
                    if (loginSuccess) {
                        login(type, "None")
                    } else {
                        showError(R.string.generic_error_servers_are_busy)
                    }
                }
                .onFailure { handleLoginFailure(it, token) }
    }

    private fun LoginViewModel.handleLoginFailure(
        error: Throwable,
        token: String?,
    ) {
        // A FAILED_LOGIN error launches signUpWithThirdParty in the view model scope only when
        // both a country and a token are present; otherwise nothing is shown. Other API errors
        // show the busy message, and non-API throwables show the connectivity message.
        when (error) {
            is ApiException2 ->
                if (error.errorCode == "FAILED_LOGIN") {
                    // No account yet for this token: sign up instead
                    if (country != null && token != null) {
                        viewModelScope.launch { signUpWithThirdParty(token) }
                    }
                } else {
                    showError(R.string.generic_error_servers_are_busy)
                }

            else -> showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
        }
    }
