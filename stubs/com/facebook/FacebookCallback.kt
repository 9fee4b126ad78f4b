// Stand-in for com.facebook.FacebookCallback (com.facebook.android:facebook-core), which the build cannot have.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
