package app.login

import android.content.Context
import android.content.Intent
import app.auth.LoginType
import app.login2.LoginViewModelCallback
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.widget.LoginButton

/** Facebook login for the terms sheet: a click on [loginButton] starts it, the outcome goes to [callback]. */
class FacebookLoginHelper(val context: Context, val loginButton: LoginButton) {
    var callback: LoginViewModelCallback? = null

    init {
        loginButton.registerCallback(object : FacebookCallback<String> {
            override fun onSuccess(result: String) {
                callback?.onSuccess(LoginType.FACEBOOK, result)
            }

            override fun onCancel() {
                callback?.onCancel()
            }

            override fun onError(error: FacebookException) {
                callback?.onCancel()
            }
        })
    }

    /** The SDK's answer arrives through the button's callback. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
