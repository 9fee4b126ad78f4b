// Stand-in for a minified static helper class of Play services; n(x) here is a not-null check.
package com.google.android.gms.internal.measurement

object k4_2 {
    @JvmStatic
    fun n(value: Any?) {
        requireNotNull(value)
    }
}
