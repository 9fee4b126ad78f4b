// Stand-in for the minified measurement interpreter's control result (a return, break or continue with its
// value): evaluating a statement list stops at one.
package com.google.android.gms.internal.measurement

class h_2(val kind: String, val value: n_2?) : n_2 {
    override fun m(): Double = value?.m() ?: Double.NaN
}
