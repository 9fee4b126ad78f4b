// Stand-in for the minified measurement interpreter number result.
package com.google.android.gms.internal.measurement

class g_2(private val number: Double) : n_2 {
    override fun m(): Double = number
}
