// Stand-in for a minified measurement interpreter interface: c(value) declares a value and returns the scope.
package com.google.android.gms.internal.measurement

interface b0_2 {
    fun c(value: n_2?): Any?
}
