package app.login2

import app.auth.LoginType
import app.navigation3.ActivityRoute
import app.navigation3.BottomSheetRoute
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailAccessActivity

/**
 * The user chose how to sign in ("Facebook", "Google" or "Email") and gave consent: a social login
 * first shows the terms sheet, e-mail opens the e-mail screen.
 */
fun LoginViewModel.onLoginMethodSelected(method: String) {
    when (method) {
        "Facebook" -> {
            loginType = LoginType.FACEBOOK
            navigate(BottomSheetRoute())
        }
        "Google" -> {
            loginType = LoginType.GOOGLE_USER
            navigate(BottomSheetRoute())
        }
        else -> {
            loginType = LoginType.EMAIL_USER
            navigate(ActivityRoute(EmailAccessActivity::class.java, null))
        }
    }
}
