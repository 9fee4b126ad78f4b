// Stand-in for Google sign-in's stored-account helper (minified): a(context) gives the storage,
// b the signed-in account. Google sign-in is not in this build, so no account is ever stored.
package xg

import android.content.Context

class k_2 {
    @JvmField
    var b: Any? = null

    companion object {
        private val instance = k_2()

        @JvmStatic
        fun a(context: Context): k_2 = instance
    }
}
