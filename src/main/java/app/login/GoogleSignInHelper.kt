/*
 * Turns a Google sign-in result into a call on the login callback; [callback] must be set before
 * the result arrives, or the outcome is dropped.
 */
package app.login

import android.app.Activity
import android.content.Intent
import app.auth.LoginType
import app.login2.LoginViewModelCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** Google sign-in for the terms sheet: [client]'s intent is started, the answer comes to [onActivityResult]. */
class GoogleSignInHelper(val activity: Activity) {
    var callback: LoginViewModelCallback? = null
    val client: GoogleSignInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.l)

    fun onActivityResult(data: Intent?) {
        val token = GoogleSignIn.idTokenFromResult(data)
        // A missing token is reported as a cancel, which puts the login back to idle for another
        // try.
        if (token != null) callback?.onSuccess(LoginType.GOOGLE_USER, token) else callback?.onCancel()
    }
}
