// Stand-in for a minified measurement flags holder; a() loads the flags, of which this build has none.
package com.google.android.gms.internal.measurement

object f8_2 {
    @JvmStatic
    fun a() {
    }
}
