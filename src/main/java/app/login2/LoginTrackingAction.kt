package app.login2

import com.app.tgtg.activities.login.LoginActivity

/**
 * Callback that passes the chosen login method to [LoginActivity]'s view model.
 * kind: 0 = Facebook, 1 = Google, otherwise Email.
 */
internal class LoginTrackingAction(
    private val activity: LoginActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Must mirror the kind values passed by LoginClickListener. Any value other than 0 or 1,
        // including negatives, reports Email.
        when (kind) {
            0 -> {
                activity.viewModel.onLoginMethodSelected("Facebook")
            }
            1 -> {
                activity.viewModel.onLoginMethodSelected("Google")
            }
            else -> {
                activity.viewModel.onLoginMethodSelected("Email")
            }
        }
    }
}
