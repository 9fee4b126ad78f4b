// Stand-in for the minified measurement interpreter value type; m() is its numeric value.
package com.google.android.gms.internal.measurement

interface n_2 {
    fun m(): Double
}
