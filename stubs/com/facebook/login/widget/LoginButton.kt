// Stand-in for the Facebook SDK's login button (facebook-login), a sign-in service this build does
// not have: a click reports the login as cancelled to the registered callback.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.facebook.FacebookCallback

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    private var callback: FacebookCallback<String>? = null

    init {
        setOnClickListener { callback?.onCancel() }
    }

    /** The callback gets the access token of a finished login. */
    fun registerCallback(callback: FacebookCallback<String>) {
        this.callback = callback
    }
}
