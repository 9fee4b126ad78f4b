package app.login2

import androidx.lifecycle.viewModelScope
import app.auth.LoginType
import app.login.AttemptResult
import com.app.tgtg.activities.login.LoginViewModel
import kotlinx.coroutines.launch

/** Hands a third-party sign-in's outcome to the login view model. */
class LoginViewModelCallback(private val viewModel: LoginViewModel) {
    fun onSuccess(type: LoginType, token: String) {
        viewModel.loginType = type
        viewModel.viewModelScope.launch { viewModel.loginWithThirdParty(type, token) }
    }

    /** Cancelled or refused: the sheet goes back to idle (status 4) for another try. */
    fun onCancel() {
        viewModel.loginResult.value = AttemptResult(4, null)
    }
}
