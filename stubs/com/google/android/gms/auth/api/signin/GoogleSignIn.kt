// Stand-in for Google sign-in (play-services-auth), a sign-in service this build does not have:
// the client's intent opens nothing that signs in, and every result reads as "not signed in".
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient()

    /** The id token a finished sign-in carries; null: nobody signed in. */
    @JvmStatic
    fun idTokenFromResult(data: Intent?): String? = null
}

class GoogleSignInClient {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
}
