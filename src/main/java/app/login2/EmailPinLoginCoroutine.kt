/*
 * Logs in with the emailed PIN, then asks the user repository to confirm the email is verified
 * before it marks the current user as verified. The emailSignupOngoing flag chooses between
 * sign-up and login completion, both tagged "Code". A failed request and an unverified email show
 * the same servers-busy error.
 */
package app.login2

import app.AppPreferences2
import app.auth.LoginType
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that logs in with the PIN code sent by email. On success it
 * marks the email as verified and completes either the sign-up or the login.
 */
internal class EmailPinLoginCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val pinCode: String,
    private val deviceId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.authRepository.loginWithPin(AuthByRequestPinRequest(
            email = email,
            pinCode = pinCode,
            clientDeviceId = deviceId,
        ))
        result.onSuccess {
            // A successful login is not enough on its own: the email must also be verified.
            if (viewModel.userRepository.checkEmailVerified()) {
                viewModel.userManager.currentUser().userEmailVerified = true
                val analyticsPrefs = AppPreferences2.appsettings
                // A missing key reads as false, so the login branch is the default.
                if (analyticsPrefs.getBoolean("emailSignupOngoing", false)) {
                    val analyticsPrefs2 = AppPreferences2.appsettings
                    // The flag is cleared before completion, so a later PIN or link login takes
                    // the login branch.
                    analyticsPrefs2.edit().putBoolean("emailSignupOngoing", false).apply()
                    viewModel.onSignUpCompleted(LoginType.EMAIL_USER, "Code")
                } else {
                    viewModel.onLoginCompleted(LoginType.EMAIL_USER, "Code")
                }
            } else {
                viewModel.showError(R.string.generic_error_servers_are_busy)
            }
        }
        result.onFailure {
            viewModel.showError(R.string.generic_error_servers_are_busy)
        }
    }
}
