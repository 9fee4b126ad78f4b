package app.login2

import app.AppPreferences2
import app.auth.LoginType
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that logs in with the token from an email link. On success it
 * marks the email as verified and completes either the sign-up or the login;
 * otherwise [onError] gets a string resource id.
 */
internal class EmailLinkLoginCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val code: String,
    private val deviceId: String,
    private val onError: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.authRepository.loginWithToken(AuthByRequestTokenRequest(
            email = email,
            requestToken = code,
            clientDeviceId = deviceId,
        ))
        // Errors go through onError rather than showError, so the caller decides how they are
        // displayed.
        result.onSuccess {
            if (viewModel.userRepository.checkEmailVerified()) {
                viewModel.userManager.currentUser().userEmailVerified = true
                val analyticsPrefs = AppPreferences2.appsettings
                // This path reads emailSignupOngoing and clears it once the sign-up completes, so
                // later link logins take the login branch.
                if (analyticsPrefs.getBoolean("emailSignupOngoing", false)) {
                    analyticsPrefs.edit().putBoolean("emailSignupOngoing", false).apply()
                    viewModel.onSignUpCompleted(LoginType.EMAIL_USER, "Link")
                } else {
                    viewModel.onLoginCompleted(LoginType.EMAIL_USER, "Link")
                }
            } else {
                onError(R.string.generic_err_undefined_error)
            }
        }
        result.onFailure {
            onError(R.string.generic_err_undefined_error)
        }
    }
}
