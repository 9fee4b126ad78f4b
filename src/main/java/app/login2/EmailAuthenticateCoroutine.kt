/*
 * Sends the given email to the auth repository and turns the reply into one navigation step. A
 * WAIT reply stores the polling id and opens the code screen, a PARTNER reply opens a web view on
 * the partner URL, a TERMS reply opens the terms screen, and any other state does nothing. Each
 * route goes to the view model's navigationEvent. Errors are checked after the success block: a
 * TOO_MANY_REQUESTS ApiException posts an AttemptResult, and every other exception shows the
 * generic error.
 */
package app.login2

import android.net.Uri
import androidx.core.os.bundleOf
import app.AppPreferences2
import app.exception.ApiException as ApiException2
import app.login.AttemptResult
import app.navigation3.ActivityRoute
import app.util.ValueHolder
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that sends an authenticate-email request to the API and routes
 * the user to the right follow-up screen (EmailCodeAccessActivity /
 * WebViewActivity / TermsAccessActivity). On TOO_MANY_REQUESTS it posts an
 * [AttemptResult]; other errors show a generic error.
 */
internal class EmailAuthenticateCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.authRepository
        val emailAuthenticateRequest = EmailAuthenticateRequest(email = email)
        val result = repo.authenticateEmail(emailAuthenticateRequest)
        // The success block and the exception check below never both act, because exceptionOrNull
        // returns null for a successful result.
        result.onSuccess { response ->
            when (response.state) {
                EmailAuthenticateState.WAIT -> {
                    // A WAIT reply without a pollingId ends silently, with no navigation and no
                    // error.
                    response.pollingId?.let { pollingId ->
                        AppPreferences2.appsettings.edit().putString("currentPollingId", pollingId).apply()
                        // The PIN and link login coroutines read this flag to choose between
                        // sign-up and login completion, so clearing it here sends this code-login
                        // flow to onLoginCompleted.
                        AppPreferences2.appsettings.edit().putBoolean("emailSignupOngoing", false).apply()
                        viewModel.navigationEvent.l(ActivityRoute(
                            activityClass = EmailCodeAccessActivity::class.java,
                            extras = bundleOf(
                                "email" to email,
                                "pollingId" to pollingId,
                                "signUp" to false,
                            ),
                        ))
                    }
                }
                EmailAuthenticateState.PARTNER -> {
                    // A PARTNER reply without a partnerUrl also ends with no navigation.
                    response.partnerUrl?.let { partnerUrl ->
                        AppPreferences2.appsettings.edit().putBoolean("partnerLoginOngoing", true).apply()
                        val parsedUrl = Uri.parse(partnerUrl)
                        val finalUrl = parsedUrl.buildUpon()
                            .appendQueryParameter("email", email)
                            .appendQueryParameter("redirect", "exampleapp://partnerlogin.example")
                            .build().toString()
                        // The extra carries the string resource id, an Int, not the resolved text.
                        val title = R.string.partner_login_title
                        viewModel.navigationEvent.l(ActivityRoute(
                            activityClass = WebViewActivity::class.java,
                            extras = bundleOf(
                                "URL" to finalUrl,
                                "TITLE" to title,
                                "CLEAR_COOKIES" to true,
                                "PARTNER_LOGIN" to true,
                            ),
                        ))
                    }
                }
                // This branch takes its extra from viewModel.email, not from the email given to
                // this class.
                EmailAuthenticateState.TERMS -> {
                    viewModel.navigationEvent.l(ActivityRoute(
                        activityClass = TermsAccessActivity::class.java,
                        extras = bundleOf(
                            "email" to viewModel.email,
                        ),
                    ))
                }
                else -> {}
            }
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            if (exception is ApiException2) {
                if (exception.code == "TOO_MANY_REQUESTS") {
                    // Only an ApiException whose code is exactly "TOO_MANY_REQUESTS" takes this
                    // path.
                    viewModel.attemptResultEvent.i(ValueHolder(AttemptResult(8, null)))
                } else {
                    viewModel.showError(R.string.generic_err_undefined_error)
                }
            } else {
                // Any exception that is not an ApiException gets the same generic message.
                viewModel.showError(R.string.generic_err_undefined_error)
            }
        }
    }
}
