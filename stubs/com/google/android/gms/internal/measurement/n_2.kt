// Stand-in for the minified measurement interpreter value type; m() is its numeric value.
package com.google.android.gms.internal.measurement

interface n_2 {
    fun m(): Double

    companion object {
        /** The undefined value: the result of evaluating no statements; its number is NaN. */
        @JvmField
        val b0: n_2 = object : n_2 {
            override fun m(): Double = Double.NaN
        }
    }
}
