/*
 * Registers a user by email and routes the outcome by signup state. The request carries the chosen
 * country's ISO code, the email, accepted terms, and a default flag that is true when the settings
 * repository does not allow the country. An authenticated response saves tokens and completes
 * sign-up. A wait response stores the polling id and a signup-in-progress flag in preferences,
 * then opens the code-entry screen. Any other state does nothing.
 */
package app.login2

import androidx.core.os.bundleOf
import app.auth.LoginType
import app.exception.ApiException as ApiException2
import app.navigation3.ActivityRoute
import app.AppPreferences
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.response.SignupState

suspend fun LoginViewModel.signUpWithEmail() {
            // Both country!! reads throw if no country is set, so callers must choose one first;
            // the returned Result is split into success and failure branches below.
            val result = authService.signUpByEmail(
                SignUpByEmailRequest(
                    countryISOCode = country!!.iso,
                    deviceType = "ANDROID",
                    email = email,
                    default = !settingsRepository.isAllowedCountry(iso = country!!.iso),
                    termsAccepted = true,
                )
            )

            result
                .onSuccess { response ->
                    when (response.state) {
                        SignupState.AUTHENTICATED -> {
                            // An authenticated state without a login response ends silently, with
                            // no tokens saved and no error shown.
                            if (response.loginResponse != null) {
                                val loginSuccess = verificationRepository.saveTokens()
                                if (loginSuccess) {
                                    completeSignUp(LoginType.EMAIL_USER, "None")
                                } else {
                                    showError(R.string.generic_err_undefined_error)
                                }
                            }
                        }

                        SignupState.WAIT -> {
                            val pollingId: String? = response.pollingId

                            // Without a polling id the wait state stops here, with no navigation
                            // and no error.
                            if (pollingId != null) {
                                // Save pollingId to SharedPreferences
                                AppPreferences.appsettings.edit().putString("currentPollingId", pollingId).apply()

                                // A null email skips the flag and navigation, but the polling id
                                // written above stays in preferences.
                                email?.let { e ->
                                    // Set signup flag in SharedPreferences
                                    AppPreferences.appsettings.edit().putBoolean("emailSignupOngoing", true).apply()
                                    AppPreferences.appsettings.edit()
                                        .putBoolean("emailSignupOngoing", true)
                                        .apply()

                                    val route =
                                        ActivityRoute(
                                            activityClass = EmailCodeAccessActivity::class.java,
                                            extras =
                                                bundleOf(
                                                    "email" to e,
                                                    "pollingId" to pollingId,
                                                    "signUp" to true,
                                                ),
                                        )
                                    navigator.navigate(route)
                                }
                            }
                        }

                        else -> Unit
                    }
                }
                .onFailure { error ->
                    if (error is ApiException2) {
                        // API errors get the generic message; any other throwable gets the
                        // connectivity message.
                        showError(R.string.generic_err_undefined_error)
                    } else {
                        showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                    }
                }

    }
