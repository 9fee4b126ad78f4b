// Stand-in for Google sign-in's client (minified; built from context and options): d() signs out.
// Google sign-in is not in this build; signing out does nothing.
package wg

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class a_2(context: Context, options: GoogleSignInOptions) {
    fun d() {}
}
