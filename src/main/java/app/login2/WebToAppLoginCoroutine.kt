package app.login2

import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that logs in from a web-to-app link. On success it informs the
 * session manager and invokes [onSuccess]; on failure it invokes [onError]
 * with a string resource id.
 */
internal class WebToAppLoginCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val linkId: String,
    private val onSuccess: () -> Unit,
    private val onError: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.authRepository.loginFromWeb(DirectWebToAppLoginRequest(
            email = email,
            uuid = linkId,
        ))
        result.onSuccess {
            if (viewModel.userRepository.checkEmailVerified()) {
                // The session manager is told about the login before onSuccess runs.
                viewModel.sessionManager.onLoggedIn()
                onSuccess()
            } else {
                // An unverified email is reported with the same message as a failed request.
                onError(R.string.generic_err_undefined_error)
            }
        }
        // The success and failure branches are exclusive, so onError or onSuccess runs at most
        // once.
        result.onFailure {
            onError(R.string.generic_err_undefined_error)
        }
    }
}
