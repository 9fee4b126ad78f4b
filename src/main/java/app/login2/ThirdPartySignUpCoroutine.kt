/*
 * Creates an account from a third-party social id and completes sign-up once tokens are saved.
 * Both country reads throw when no country is set, and default is true for countries the settings
 * repository does not allow.
 */
package app.login2

import app.auth.LoginType
import app.exception.ApiException as ApiException2
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest

suspend fun LoginViewModel.signUpWithThirdParty(socialId: String) {
            val result = authService.signUpWithThirdParty(
                SignUpByThirdPartyRequest(
                    socialId = socialId,
                    deviceType = "ANDROID",
                    loginType = if (loginType == LoginType.GOOGLE_USER) "GOOGLE" else "FACEBOOK",
                    countryIsoCode = country!!.iso,
                    default = country!!.iso.let { !settingsRepository.isAllowedCountry(iso = it) },
                    termsAccepted = true,
                )
            )

        result
            .onSuccess {
                val loginSuccess = verificationRepository.saveTokens()
                if (loginSuccess) {
                    // A null loginType completes sign-up as GOOGLE_USER.
                    completeSignUp(loginType ?: LoginType.GOOGLE_USER, "None")
                } else {
                    showError(R.string.generic_error_servers_are_busy)
                }
            }
            .onFailure { error ->
                if (error is ApiException2) {
                    showError(R.string.generic_error_servers_are_busy)
                } else {
                    showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                }
            }
    }
