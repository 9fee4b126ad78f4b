// Stand-in for Google sign-in's options; l is the default sign-in options (minified name).
// Google sign-in is not in this build.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions {
    companion object {
        @JvmField
        val l = GoogleSignInOptions()
    }
}
